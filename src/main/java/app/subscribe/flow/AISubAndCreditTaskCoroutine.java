/*
 * Resumes the static AISubAndCreditActivity.refreshData. invokeSuspend saves the value the refresh
 * was waiting for and calls refreshData again with the same activity and this continuation,
 * returning whatever it returns.
 */
package app.subscribe.flow;

import subscribe.AISubAndCreditActivity;

public final class AISubAndCreditTaskCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AISubAndCreditActivity savedActivity;
    public Object result;
    public int label;
    public final AISubAndCreditActivity activity;

    public AISubAndCreditTaskCoroutine(AISubAndCreditActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return AISubAndCreditActivity.refreshData(activity, this);
    }
}
