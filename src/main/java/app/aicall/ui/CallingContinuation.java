/*
 * Coroutine state object for CallingViewModel.summarizeParagraphs; fields hold the values saved
 * across suspension, and invokeSuspend re-enters that method with this object when resumed.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallingContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Object result;
    public int label;
    public final CallingViewModel model;
    public int savedIndex;
    public CallingViewModel viewModel;

    public CallingContinuation(CallingViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the resumed summarizeParagraphs recognize this
        // continuation as its own and reuse it.
        this.label |= Integer.MIN_VALUE;
        return this.model.summarizeParagraphs(0, false, this);
    }
}
