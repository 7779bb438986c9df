/*
 * Shared click handler for the AI-number subscription screen, where the index given at
 * construction picks one of seven actions. The actions are skipping to the main screen, opening
 * terms, privacy or the rating page through the ISetting provider, launching
 * AINumberClickCoroutine, launching AINumberActivityCoroutine to refresh the upgrade state, and
 * restoring purchases. Several actions also record analytics events through EventRouter.
 */
package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ApPls;

import android.view.View;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.ServiceLoader;

import subscribe.AINumberSubcriptionActivity;

import app.analytics.EventRouter;
import app.info.ISetting;
import app.reply.task.SettingNavigator;
import app.util.SubscriptionViewHelper;
import app.util.ConfigStoreKt;
import app.billing.purchase.PlayBillingClient;
import app.billing.callback.RestoreCallback;
import app.brarimex.PurchaseRestoreHandler;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * 0 skip, 1 terms, 2 privacy, 3 click coroutine, 4 upgrade-state refresh, 5 restore. Any other
     * value opens the rating page.
     */
    public final int index;
    public final AINumberSubcriptionActivity activity;

    public SubscriptionClickListener(AINumberSubcriptionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        AINumberSubcriptionActivity activity = this.activity;
        switch (index) {
            case 0:
                {
                    int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The skip event is tracked after exitToMain returns, with no properties.
                    activity.exitToMain(activity);
                    EventRouter.instance.trackSimpleEvent("sub_num_skip", null);
                    return;
                }
            case 1:
                {
                    int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Each click builds a new ServiceLoader. first throws NoSuchElementException
                    // when no ISetting provider exists, and the cast requires a SettingNavigator.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openTermsOfService(activity);
                    return;
                }
            case 2:
                {
                    int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openPrivacyPolicy(activity);
                    return;
                }
            case 3:
                {
                    int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A fast repeat click skips the whole branch: no coroutine is launched and no
                    // event is logged.
                    if (!SubscriptionViewHelper.instance.isFastClick()) {
                        // Runs in the activity's lifecycle scope, so it starts on the main thread
                        // and is cancelled when the activity is destroyed. The events below are
                        // logged without waiting for it.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AINumberClickCoroutine(activity, null));
                        BaseApplication.Companion companion = BaseApplication.Companion;
                        // Reads showclienttypt from the app DataStore with 0 as the fallback. Only
                        // when it equals 13 is call_ai_trycall_subsc_button sent, with the user's
                        // ApPls list as its info.
                        if (((Number) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore(companion.getInstance()),
                                "showclienttypt", Integer.valueOf(0))).intValue() == 13) {
                            EventRouter eventRouter = EventRouter.instance;
                            kotlin.Pair[] pairArray = new kotlin.Pair[1];
                            ArrayList<ApPls> apPls = companion.getInstance().getUser_2().getApPls();
                            pairArray[0] = new kotlin.Pair("info", apPls);
                            eventRouter.trackSimpleEvent("call_ai_trycall_subsc_button", kotlin.collections.MapsKt.mapOf(pairArray));
                        }
                        // Compares the page's aiphone_text with the localized upgrade string. A
                        // match logs two upgrade events back to back; any other label logs none.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(activity.getBinding().pageData.getAiphone_text(), activity.getString(R.string.upgrade))) {
                            EventRouter eventRouter = EventRouter.instance;
                            eventRouter.trackSimpleEvent("sub_num_btn_upgrade", null);
                            eventRouter.trackSimpleEvent("sub_n_btn_upgrade", null);
                        }
                    }
                    return;
                }
            case 4:
                {
                    int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Launches AINumberActivityCoroutine with a null completion. It calls
                    // updateUpgradeState on the main thread within the lifecycle scope.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AINumberActivityCoroutine(activity, null));
                    return;
                }
            case 5:
                {
                    int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    PlayBillingClient.restorePurchases(activity.getCommonService(), activity,
                            new PurchaseRestoreHandler(activity, 3), new RestoreCallback(11));
                    return;
                }
            default:
                {
                    int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The rate click is logged before the rating page is requested, so it is
                    // recorded even if the provider lookup below throws.
                    EventRouter.instance.trackSimpleEvent("sub_n_page_rate_click", null);
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openRates(activity);
                    return;
                }
        }
    }
}
