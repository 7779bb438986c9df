package app.select;

import app.callrecord.ActionHandler;

import app.flow.ReceiveSource;

import app.function.Completion;

public final class SelectClause {
    public final Object clause;
    public final Completion onRegister;
    public final Completion onSelect;
    public final Completion onDispose;

    /**
     * onDispose arrives as an ActionHandler but is stored as a Completion, so ActionHandler must
     * be assignable to Completion.
     */
    public SelectClause(ReceiveSource clause, Completion onRegister, Completion onSelect, ActionHandler onDispose) {
        this.clause = clause;
        this.onRegister = onRegister;
        this.onSelect = onSelect;
        this.onDispose = onDispose;
    }
}
