/*
 * Continuation for AISubAndCreditActivity.loadProducts. Resuming stores the result, then calls
 * loadProducts on the captured activity with this continuation so that method carries on. Its
 * result, which may be the suspended marker, is returned unchanged.
 */
package app.subscribe.flow;


import subscribe.AISubAndCreditActivity;

public final class AISubAndCreditSuspendCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AISubAndCreditActivity savedActivity;
    public Object result;
    public int label;
    public final AISubAndCreditActivity activity;

    public AISubAndCreditSuspendCoroutine(AISubAndCreditActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        AISubAndCreditActivity.Companion companion = AISubAndCreditActivity.Companion;
        return activity.loadProducts(this);
    }
}
