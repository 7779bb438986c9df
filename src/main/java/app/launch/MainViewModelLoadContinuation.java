/*
 * Continuation state for the main view model's loadUserIpAndKms suspend call. invokeSuspend stores
 * the resume result, updates the label, re-enters loadUserIpAndKms with this same object and
 * returns whatever that call returns. L$0 and L$1 give it slots for a view model and a user info.
 */
package app.launch;

import ai.braw.aiphone.ui.MainViewModel;
import ai.braw.common.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainViewModelLoadContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public UserInfo L$1;
    public int label;
    public Object result;
    public final MainViewModel this$0;

    public MainViewModelLoadContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object loadUserIpAndKms;
        this.result = result;
        int currentLabel = this.label;
        // Marks the continuation as resumed
        this.label = currentLabel | Integer.MIN_VALUE;
        loadUserIpAndKms = this.this$0.loadUserIpAndKms(this);
        return loadUserIpAndKms;
    }
}
