/*
 * Selects a product on the front payment page and marks which of two areas appears chosen. Index 0
 * highlights the bottom pay layout and clears the trial container; any other index does the
 * reverse. Both branches set the activity's selected product id from the product captured at
 * construction.
 */
package app.subscribe.flow;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding3.PaymentPageBaseBinding;
import com.android.billingclient.api.ProductDetails;
import subscribe.SubscribePageFront2Activity;

public final class TopProductClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribePageFront2Activity activity;
    public final ProductDetails product;

    public TopProductClickListener(SubscribePageFront2Activity subscribePageFront2Activity, ProductDetails productDetail, int index) {
        this.index = index;
        this.activity = subscribePageFront2Activity;
        this.product = productDetail;
    }

    @Override
    public final void onClick(View view) {
        final ProductDetails productDetail = this.product;
        final SubscribePageFront2Activity subscribePageFront2Activity = this.activity;
        switch (this.index) {
        case 0:
            SubscribePageFront2Activity.Companion activityCompanion = SubscribePageFront2Activity.Companion;
            Intrinsics.checkNotNullParameter(subscribePageFront2Activity, "this$0");
            // A null product throws here, before any selection changes.
            Intrinsics.checkNotNullParameter(productDetail, "$topProduct");
            subscribePageFront2Activity.setSelectedProductId(productDetail.getProductId());
            ((PaymentPageBaseBinding) subscribePageFront2Activity.getBinding()).bottomPayLayout.setSelected(true);
            ((PaymentPageBaseBinding) subscribePageFront2Activity.getBinding()).trialContainer.setSelected(false);
            return;
        default:
            SubscribePageFront2Activity.Companion activityCompanion2 = SubscribePageFront2Activity.Companion;
            Intrinsics.checkNotNullParameter(subscribePageFront2Activity, "this$0");
            subscribePageFront2Activity.setSelectedProductId(productDetail.getProductId());
            ((PaymentPageBaseBinding) subscribePageFront2Activity.getBinding()).bottomPayLayout.setSelected(false);
            ((PaymentPageBaseBinding) subscribePageFront2Activity.getBinding()).trialContainer.setSelected(true);
            return;
        }
    }
}
