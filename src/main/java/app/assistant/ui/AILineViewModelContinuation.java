/*
 * Continuation state for the view model's bindNumber suspend call. invokeSuspend stores the resume
 * result, updates the label and re-enters bindNumber with this same object. It returns whatever
 * bindNumber returns, including a suspension marker. L$0 gives it a slot for a view model.
 */
package app.assistant.ui;

import ai.braw.aichat.ui.assistant.AILineViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AILineViewModelContinuation extends ContinuationImpl {
    public AILineViewModel L$0;
    public int label;
    public Object result;
    public final AILineViewModel this$0;

    public AILineViewModelContinuation(AILineViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object returned;
        this.result = result;
        int currentLabel = this.label;
        // Marks the continuation as resumed
        this.label = currentLabel | Integer.MIN_VALUE;
        returned = this.this$0.bindNumber(this);
        return returned;
    }
}
