/*
 * Handles the two buttons of the gift upgrade screen by action code: 0 buys the selected upgrade
 * SKU, any other code closes the activity. The purchase passes currentSubProductID first and the
 * selected SKU's product ID, with a GiftUpgradeCallback of code 0 that shows or dismisses the
 * activity's loading dialog when the result arrives.
 */
package app.subscribe.upgrade;

import android.view.View;

import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;

import kotlin.jvm.internal.Intrinsics;

import renreLor.SubscribeUpgradeForGiftActivity;

public final class SubscribeUpgradeForGiftClickListener implements View.OnClickListener {
    public final int action;
    public final SubscribeUpgradeForGiftActivity activity;

    public SubscribeUpgradeForGiftClickListener(SubscribeUpgradeForGiftActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubscribeUpgradeForGiftActivity this$0;
        switch (this.action) {
            case 0:
                int i = SubscribeUpgradeForGiftActivity.INITIAL_FLAG;
                this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With no SKU selected the tap does nothing; with one, an unset
                // currentSubProductID throws UninitializedPropertyAccessException before any
                // purchase starts.
                if (this$0.selectedUpgradeSku != null) {
                    String productID = this$0.currentSubProductID;
                    if (productID == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSubProductID");
                        throw null;
                    }
                    PlayBillingClient.purchaseProduct(productID, this$0.getCommonService(),this$0, ProductType.SUBS, this$0.selectedUpgradeSku.getProductId(),
                            null,this$0,new GiftUpgradeCallback(this$0,0));
                }
                break;
            default:
                int i2 = SubscribeUpgradeForGiftActivity.INITIAL_FLAG;
                this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
        }
    }
}
