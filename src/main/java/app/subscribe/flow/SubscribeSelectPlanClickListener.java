/*
 * Handles the two taps of the plan-selection page: index 0 closes the page, and any other index
 * buys the product held in productDetails.
 */
package app.subscribe.flow;

import android.view.View;

import app.proto.messages.CompanionConfig;

import subscribe.SubscribeSelectPlanActivity;

public final class SubscribeSelectPlanClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeSelectPlanActivity activity;

    public SubscribeSelectPlanClickListener(SubscribeSelectPlanActivity subscribeSelectPlanActivity, int i) {
        this.index = i;
        this.activity = subscribeSelectPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SubscribeSelectPlanActivity subscribeSelectPlanActivity = this.activity;
        switch (i) {
            case 0:
                {
                    CompanionConfig activityCompanion = SubscribeSelectPlanActivity.Companion;
                    subscribeSelectPlanActivity.closePage(subscribeSelectPlanActivity);
                    return;
                }
            default:
                {
                    CompanionConfig activityCompanion = SubscribeSelectPlanActivity.Companion;
                    // With no product details loaded, the tap is ignored. Otherwise the id read
                    // from the c field, together with freshly built order params, is passed to
                    // buySubscription.
                    vd.i_2 productDetails = subscribeSelectPlanActivity.productDetails;
                    if (productDetails != null) {
                        String productId = productDetails.c;
                        subscribeSelectPlanActivity.buySubscription(productId,
                                subscribeSelectPlanActivity.buildOrderParams());
                    }
                    return;
                }
        }
    }
}
