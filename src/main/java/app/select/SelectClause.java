/*
 * Bundles a clause object with three callbacks for registration, selection and disposal, each a
 * three-argument function; all four references are fixed at construction.
 */
package app.select;

import app.callrecord.ActionHandler;

import app.flow.ReceiveSource;

import kotlin.jvm.functions.Function3;

public final class SelectClause {
    public final Object clause;
    public final Function3 onRegister;
    public final Function3 onSelect;
    public final Function3 onDispose;

    public SelectClause(ReceiveSource clause, Function3 onRegister, Function3 onSelect, ActionHandler onDispose) {
        this.clause = clause;
        this.onRegister = onRegister;
        this.onSelect = onSelect;
        this.onDispose = onDispose;
    }
}
