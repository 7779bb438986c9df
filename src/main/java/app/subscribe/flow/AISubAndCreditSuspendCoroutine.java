package app.subscribe.flow;

import app.proto.messages.ActivityCompanion;

import subscribe.AISubAndCreditActivity;

/**
 * Continuation for loadProducts. Resuming stores the result and calls that method again with this
 * object as the continuation.
 */
public final class AISubAndCreditSuspendCoroutine extends pm.c_2 {
    public AISubAndCreditActivity savedActivity;
    public Object result;
    public int label;
    public final AISubAndCreditActivity activity;

    public AISubAndCreditSuspendCoroutine(AISubAndCreditActivity activity, nm.e_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        ActivityCompanion companion = AISubAndCreditActivity.companion;
        return activity.loadProducts(this);
    }
}
