/*
 * Continuation for SubscribeBasicAndProActivity.Companion.fetchProductList. Resuming saves the
 * result and calls fetchProductList again with the captured activity and this object, so the
 * product fetch continues after each suspension.
 */
package app.subscribe.flow;

import ai.braw.common.model.ProductConfigReq;

import subscribe.SubscribeBasicAndProActivity;

public final class SubscribeBasicAndProCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Slots for an activity and a product request across suspensions. This class only declares
     * them.
     */
    public SubscribeBasicAndProActivity savedActivity;
    public ProductConfigReq productConfigReq;
    public Object result;
    public int label;
    public final SubscribeBasicAndProActivity activity;

    public SubscribeBasicAndProCoroutine(SubscribeBasicAndProActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return SubscribeBasicAndProActivity.Companion.fetchProductList(activity, this);
    }
}
