/*
 * Routes taps on the AI subscription-and-credit screen to one action each, chosen by the index
 * fixed at construction, so one listener class serves several views. Settings pages come from the
 * first ISetting implementation that ServiceLoader finds. The refresh tap runs as a coroutine tied
 * to the activity's lifecycle, and restore is handed to PlayBillingClient. Some actions fire
 * analytics events afterwards.
 */
package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;

import android.content.Context;
import android.view.View;

import app.analytics.EventRouter;
import app.billing.purchase.PlayBillingClient;
import app.brarimex.RestoreResultLogger;
import app.brarimex.PurchaseRestoreHandler;
import app.info.IAppModule;
import app.info.ISetting;
import app.reply.task.SettingNavigator;
import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;
import app.util.SubscriptionViewHelper;

import com.aiphone.secondphonenumber.R;

import java.util.ServiceLoader;

import subscribe.AISubAndCreditActivity;

public final class AISubAndCreditClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 5 have their own case, and any other value,
     * negatives included, falls to the ratings page.
     */
    public final int index;
    public final AISubAndCreditActivity activity;

    public AISubAndCreditClickListener(AISubAndCreditActivity aISubAndCreditActivity, int i) {
        this.index = i;
        this.activity = aISubAndCreditActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AISubAndCreditActivity aISubAndCreditActivity = this.activity;
        switch (i) {
            case 0:
                {
                    // The activity is finished first. When BaseApplication reports that the main
                    // activity isn't open, IAppModule is loaded and opens the main screen from the
                    // base context with tab argument 3.
                    aISubAndCreditActivity.finish();
                    if (!BaseApplication.Companion.getInstance().isOpenMainActivity()) {
                        IAppModule appModule = (IAppModule) CommonUtilsKt.loadService(IAppModule.class,
                                "load(IAppModule::class.java)");
                        Context baseContext = aISubAndCreditActivity.getBaseContext();
                        ((AppFeatureBridge) appModule).openMainTab(baseContext, 3);
                    }
                    EventRouter.instance.trackSimpleEvent("sub_num_skip", null);
                    return;
                }
            case 1:
                {
                    // Kotlin's first() throws NoSuchElementException when no ISetting
                    // implementation is registered. The cast throws ClassCastException if the
                    // first one isn't a SettingNavigator. Case 2 and the default branch depend on
                    // the same lookup.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openPrivacyPolicy(aISubAndCreditActivity);
                    return;
                }
            case 2:
                {
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openTermsOfService(aISubAndCreditActivity);
                    return;
                }
            case 3:
                {
                    // Taps inside the helper's fast-click window are ignored, so a double tap
                    // can't launch the purchase twice. The upgrade event fires only when the
                    // continue button currently shows the upgrade text.
                    if (!SubscriptionViewHelper.instance.isFastClick()) {
                        FlowLaunchers.launchAISubCreditPurchase(aISubAndCreditActivity);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(aISubAndCreditActivity.getBinding().continueButton.getAiphone_text(),
                                aISubAndCreditActivity.getString(R.string.upgrade))) {
                            EventRouter.instance.trackSimpleEvent("sub_num_btn_upgrade", null);
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Runs AISubAndCreditRefreshContinuation on the activity's lifecycleScope, so
                    // the recheck is cancelled along with that scope if the activity is destroyed
                    // first.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(aISubAndCreditActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new AISubAndCreditRefreshContinuation(aISubAndCreditActivity, null));
                    return;
                }
            case 5:
                {
                    // Restore uses the activity's common service, and its outcomes go to the
                    // PurchaseRestoreHandler (built with argument 4) and the RestoreResultLogger
                    // passed here.
                    PlayBillingClient.restorePurchases(aISubAndCreditActivity.getCommonService(), aISubAndCreditActivity,
                            new PurchaseRestoreHandler(aISubAndCreditActivity, 4), new RestoreResultLogger());
                    return;
                }
            default:
                {
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openRates(aISubAndCreditActivity);
                    return;
                }
        }
    }
}
