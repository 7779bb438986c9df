package app.subscribe.flow;

import app.dialog.LoadingDialog;
import subscribe.SubscribeWithGiftPageActivity;

/**
 * Coroutine body that closes the loading dialog and then subscribes to the product captured at
 * construction.
 */
public final class SubscribeWithGiftDataContinuation extends pm.i_2 implements wm.n {
    public final SubscribeWithGiftPageActivity $activity;
    public final vd.i_2 $productDetail;

    public SubscribeWithGiftDataContinuation(SubscribeWithGiftPageActivity subscribeWithGiftPageActivity, vd.i_2 productDetail, nm.e_2 continuation) {
        super(2, continuation);
        this.$activity = subscribeWithGiftPageActivity;
        this.$productDetail = productDetail;
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        return new SubscribeWithGiftDataContinuation(this.$activity, this.$productDetail, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh copy through create and runs it at once. It returns Unit, never
        // a suspension marker.
        SubscribeWithGiftDataContinuation continuation = (SubscribeWithGiftDataContinuation) create((lp.b0_2) p1, (nm.e_2) p2);
        jm.e0_2 unit = jm.e0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0($result);
        SubscribeWithGiftPageActivity activity = this.$activity;
        LoadingDialog loading = activity.getLoading();
        // The loading dialog is dismissed before the purchase starts; a null dialog is skipped.
        if (loading != null) {
            loading.dismiss();
        }
        int stableFlag = SubscribeWithGiftPageActivity.stableFlag;
        activity.subscribeProduct(this.$productDetail);
        return jm.e0_2.a;
    }
}
