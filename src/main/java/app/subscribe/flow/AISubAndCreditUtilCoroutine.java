/*
 * Continuation behind the static AISubAndCreditActivity.loadData. Each resume records the incoming
 * result and re-enters loadData with the captured activity and itself, passing its return value up
 * unchanged.
 */
package app.subscribe.flow;

import subscribe.AISubAndCreditActivity;

public final class AISubAndCreditUtilCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AISubAndCreditActivity savedActivity;
    public Object result;
    public int label;
    public final AISubAndCreditActivity activity;

    public AISubAndCreditUtilCoroutine(AISubAndCreditActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return AISubAndCreditActivity.loadData(activity, this);
    }
}
