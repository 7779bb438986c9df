/*
 * Continuation that drives the static AISubAndCreditActivity.loadPriceInfo. When resumed, it
 * records the result and hands itself back to loadPriceInfo together with the activity it was
 * built for.
 */
package app.subscribe.flow;

import subscribe.AISubAndCreditActivity;

public final class AISubAndCreditStateCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * Slots kept across suspensions. This class only declares them.
     */
    public AISubAndCreditActivity savedActivity;
    public String cachedId;
    public String cachedName;
    public Object result;
    public final AISubAndCreditActivity activity;

    public AISubAndCreditStateCoroutine(AISubAndCreditActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return AISubAndCreditActivity.loadPriceInfo(activity, this);
    }
}
