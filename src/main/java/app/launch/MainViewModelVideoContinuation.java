/*
 * Continuation state for the main view model's checkVideoStatus suspend call. invokeSuspend stores
 * the resume result, updates the label and re-enters checkVideoStatus with this same object,
 * passing null and false as the other arguments. It returns that call's result. L$0, L$1 and Z$0
 * hold a view model, a call video info and a flag.
 */
package app.launch;

import ai.braw.aicall.model.CallVideoInfo;
import ai.braw.aiphone.ui.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainViewModelVideoContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public CallVideoInfo L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final MainViewModel this$0;

    public MainViewModelVideoContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object checkVideoStatus;
        this.result = result;
        int currentLabel = this.label;
        // Marks the continuation as resumed
        this.label = currentLabel | Integer.MIN_VALUE;
        checkVideoStatus = this.this$0.checkVideoStatus(null, false, this);
        return checkVideoStatus;
    }
}
