/*
 * Continuation that resumes the product-loading retry of SubscribeVideoCallPageActivity. Each
 * invokeSuspend stores the incoming result and calls retryLoadProducts on the activity, passing
 * the activity again and this continuation. It returns whatever that call returns.
 */
package app.subscribe.flow;

import ai.braw.common.model.ProductConfigReq;


import subscribe.SubscribeVideoCallPageActivity;

public final class VideoCallProductConfigCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Slots for an activity and a product request across suspensions. This class only declares
     * them.
     */
    public SubscribeVideoCallPageActivity savedActivity;
    public ProductConfigReq productConfigReq;
    public Object result;
    public int label;
    public final SubscribeVideoCallPageActivity activity;

    public VideoCallProductConfigCoroutine(SubscribeVideoCallPageActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        SubscribeVideoCallPageActivity.Companion companion = SubscribeVideoCallPageActivity.Companion;
        return activity.retryLoadProducts(activity, this);
    }
}
