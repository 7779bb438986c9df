/*
 * Coroutine body that dismisses the gift page's loading dialog and then has the activity subscribe
 * to the billing ProductDetails captured at launch.
 */
package app.subscribe.flow;

import app.dialog.LoadingDialog;
import subscribe.SubscribeWithGiftPageActivity;

public final class SubscribeWithGiftDataContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscribeWithGiftPageActivity $activity;
    /**
     * Captured at construction and passed on by create into each new instance, so the subscription
     * uses the product given when the coroutine was built.
     */
    public final com.android.billingclient.api.ProductDetails $productDetail;

    public SubscribeWithGiftDataContinuation(SubscribeWithGiftPageActivity subscribeWithGiftPageActivity, com.android.billingclient.api.ProductDetails productDetail, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = subscribeWithGiftPageActivity;
        this.$productDetail = productDetail;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SubscribeWithGiftDataContinuation(this.$activity, this.$productDetail, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke creates a fresh instance through create and runs its body at once with Unit.
        SubscribeWithGiftDataContinuation continuation = (SubscribeWithGiftDataContinuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        SubscribeWithGiftPageActivity activity = this.$activity;
        // Dismissal happens before subscribeProduct is called; a null loader is simply skipped.
        LoadingDialog loading = activity.getLoading();
        if (loading != null) {
            loading.dismiss();
        }
        int stableFlag = SubscribeWithGiftPageActivity.stableFlag;
        activity.subscribeProduct(this.$productDetail);
        return kotlin.Unit.INSTANCE;
    }
}
