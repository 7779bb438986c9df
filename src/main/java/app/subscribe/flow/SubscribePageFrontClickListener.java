/*
 * Maps taps on the front subscription page to actions by the index fixed at construction: privacy
 * policy, user agreement, purchase restore, closing the page, and buying the selected product.
 * Both settings pages come from the first ISetting implementation that ServiceLoader finds.
 * Restore goes to PlayBillingClient with a service obtained through DeviceUtils.
 */
package app.subscribe.flow;

import android.view.View;

import app.billing.purchase.PlayBillingClient;
import app.callback.IntCallback;
import app.brarimex.PurchaseRestoreHandler;
import app.info.ISetting;
import app.proto.messages.ActivityCompanion;
import app.reply.task.SettingNavigator;
import app.util.DeviceUtils;

import java.util.ServiceLoader;

import subscribe.SubscribePageFront2Activity;

public final class SubscribePageFrontClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; 0 to 3 have their own case, and every other value, negatives included,
     * means buy.
     */
    public final int index;
    public final SubscribePageFront2Activity activity;

    public SubscribePageFrontClickListener(SubscribePageFront2Activity subscribePageFront2Activity, int i) {
        this.index = i;
        this.activity = subscribePageFront2Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SubscribePageFront2Activity subscribePageFront2Activity = this.activity;
        switch (i) {
            case 0:
                {
                    ActivityCompanion activityCompanion = SubscribePageFront2Activity.Companion;
                    // first() throws NoSuchElementException if no ISetting implementation is
                    // registered, and the cast fails if that implementation isn't a
                    // SettingNavigator. Case 1 uses the same lookup.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openPrivacyPolicy(subscribePageFront2Activity);
                    return;
                }
            case 1:
                {
                    ActivityCompanion activityCompanion = SubscribePageFront2Activity.Companion;
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openUserAgreement(subscribePageFront2Activity);
                    return;
                }
            case 2:
                {
                    ActivityCompanion activityCompanion = SubscribePageFront2Activity.Companion;
                    // Unlike the other listeners here, this one gets the common service from
                    // DeviceUtils rather than from the activity. Results go to a
                    // PurchaseRestoreHandler built with argument 8 and to an IntCallback built
                    // with 23.
                    PlayBillingClient.restorePurchase(DeviceUtils.obtainCommonService(subscribePageFront2Activity),
                            subscribePageFront2Activity, new PurchaseRestoreHandler(subscribePageFront2Activity, 8),
                            new IntCallback(23));
                    return;
                }
            case 3:
                {
                    ActivityCompanion activityCompanion = SubscribePageFront2Activity.Companion;
                    // closePage receives the activity itself as its argument.
                    subscribePageFront2Activity.closePage(subscribePageFront2Activity);
                    return;
                }
            default:
                {
                    ActivityCompanion activityCompanion = SubscribePageFront2Activity.Companion;
                    // Nothing happens when no product is selected yet, and buildOrderParams is
                    // evaluated only when one is.
                    String productId = subscribePageFront2Activity.selectedProductId;
                    if (productId != null) {
                        subscribePageFront2Activity.buySubscription(productId,
                                subscribePageFront2Activity.buildOrderParams());
                    }
                    return;
                }
        }
    }
}
