/*
 * Continuation state for the main view model's refreshSubscriptionRights suspend call.
 * invokeSuspend stores the resume result, updates the label, re-enters refreshSubscriptionRights
 * with this same object and returns its result unchanged. L$0 gives it a slot for a user info.
 */
package app.launch;

import ai.braw.aiphone.ui.MainViewModel;
import ai.braw.common.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainViewModelUserInfoContinuation extends ContinuationImpl {
    public UserInfo L$0;
    public int label;
    public Object result;
    public final MainViewModel this$0;

    public MainViewModelUserInfoContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object returned;
        this.result = result;
        int currentLabel = this.label;
        // Marks the continuation as resumed
        this.label = currentLabel | Integer.MIN_VALUE;
        returned = this.this$0.refreshSubscriptionRights(this);
        return returned;
    }
}
