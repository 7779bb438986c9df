/*
 * Continuation that carries AINumberSubcriptionActivity.loadProductList across its suspensions.
 * Each resume stores the delivered result and calls loadProductList again with this object, so
 * that method gets its own continuation back with the value it was waiting for.
 */
package app.subscribe.flow;

import ai.braw.common.model.ProductConfigReq;

import subscribe.AINumberSubcriptionActivity;

public final class AINumberProductConfigCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Slots for an activity and a product request across suspensions. This class only declares
     * them.
     */
    public AINumberSubcriptionActivity savedActivity;
    public ProductConfigReq productConfigReq;
    public Object result;
    public int label;
    public final AINumberSubcriptionActivity activity;

    public AINumberProductConfigCoroutine(AINumberSubcriptionActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
        return activity.loadProductList(this);
    }
}
