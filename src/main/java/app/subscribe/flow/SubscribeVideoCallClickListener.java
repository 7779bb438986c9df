/*
 * Maps taps on the video-call subscription page to actions by the index fixed at construction:
 * privacy policy, terms of service, purchase, refresh and restore. The purchase tap is debounced
 * and launched through FlowLaunchers. It then fires analytics events, which depend on a stored
 * config value and on the continue button's current text.
 */
package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ApPls;

import android.view.View;

import app.analytics.EventRouter;
import app.billing.purchase.PlayBillingClient;
import app.brarimex.RestoreResultLogger;
import app.brarimex.PurchaseRestoreHandler;
import app.info.ISetting;
import app.reply.task.SettingNavigator;
import app.util.SubscriptionViewHelper;
import app.util.ConfigStoreKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.ServiceLoader;

import subscribe.SubscribeVideoCallPageActivity;

public final class SubscribeVideoCallClickListener implements View.OnClickListener {
    /**
     * Selects the branch; 0 to 3 have their own case, and any other value, negatives included,
     * restores purchases.
     */
    public final int index;
    public final SubscribeVideoCallPageActivity activity;

    public SubscribeVideoCallClickListener(SubscribeVideoCallPageActivity subscribeVideoCallPageActivity, int i) {
        this.index = i;
        this.activity = subscribeVideoCallPageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SubscribeVideoCallPageActivity subscribeVideoCallPageActivity = this.activity;
        switch (i) {
            case 0:
                {
                    // first() throws NoSuchElementException when no ISetting implementation is
                    // registered. Case 1 repeats the same lookup.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openPrivacyPolicy(subscribeVideoCallPageActivity);
                    return;
                }
            case 1:
                {
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openTermsOfService(subscribeVideoCallPageActivity);
                    return;
                }
            case 2:
                {
                    // Taps inside SubscriptionViewHelper's fast-click window are dropped, so
                    // neither the purchase nor its events repeat.
                    if (!SubscriptionViewHelper.instance.isFastClick()) {
                        FlowLaunchers.launchSubscribeVideoCallPurchase(subscribeVideoCallPageActivity);
                        BaseApplication.Companion appCompanion = BaseApplication.Companion;
                        // The config key showclienttypt is read with default 0. Only the value 13
                        // sends call_ai_trycall_subsc_button, which carries the user's plan list
                        // under the key info.
                        if (((Number) ConfigStoreKt.getValue(ConfigStoreKt.getStore(appCompanion.getInstance()),
                                "showclienttypt", Integer.valueOf(0))).intValue() == 13) {
                            EventRouter router = EventRouter.instance;
                            kotlin.Pair[] params = new kotlin.Pair[1];
                            ArrayList<ApPls> apPls = appCompanion.getInstance().getUser().getApPls();
                            params[0] = new kotlin.Pair("info", apPls);
                            router.trackSimpleEvent("call_ai_trycall_subsc_button", kotlin.collections.MapsKt.mapOf(params));
                        }
                        // Two upgrade events, under different names, are sent only when the
                        // continue button shows the upgrade text.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(subscribeVideoCallPageActivity.getBinding().continueButton.getAiphone_text(),
                                subscribeVideoCallPageActivity.getString(R.string.upgrade))) {
                            EventRouter router = EventRouter.instance;
                            router.trackSimpleEvent("sub_num_btn_upgrade", null);
                            router.trackSimpleEvent("sub_n_btn_upgrade", null);
                        }
                    }
                    return;
                }
            case 3:
                {
                    // The refresh is handed entirely to FlowLaunchers.
                    FlowLaunchers.launchSubscribeVideoCallRefresh(subscribeVideoCallPageActivity);
                    return;
                }
            default:
                {
                    // Restore outcomes go to a PurchaseRestoreHandler built with argument 9 and to
                    // RestoreResultLogger.
                    PlayBillingClient.restorePurchases(subscribeVideoCallPageActivity.getCommonService(),
                            subscribeVideoCallPageActivity,
                            new PurchaseRestoreHandler(subscribeVideoCallPageActivity, 9), new RestoreResultLogger());
                    return;
                }
        }
    }
}
