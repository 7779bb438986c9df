package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;

import android.content.Context;
import android.view.View;

import app.analytics.EventRouter;
import app.billing.purchase.PlayBillingClient;
import app.callback.IntCallback;
import app.brarimex.PurchaseRestoreHandler;
import app.info.IAppModule;
import app.info.ISetting;
import app.proto.messages.ActivityCompanion;
import app.reply.task.SettingNavigator;
import unnamed.AppFeatureBridge;
import app.unnamedbridge.CommonHelpers;
import app.util.ClickGuard;

import com.aiphone.secondphonenumber.R;

import java.util.ServiceLoader;

import subscribe.AISubAndCreditActivity;

/**
 * Click handler for the AI subscription and credit page. Index 6 and above open the credit rules.
 */
public final class AISubAndCreditClickListener implements View.OnClickListener {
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
                    ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
                    // The page finishes first. The main page is opened only when the app reports
                    // it is not already open. The skip event is logged in both cases.
                    aISubAndCreditActivity.finish();
                    if (!BaseApplication.Companion.getInstance().isOpenMainActivity()) {
                        IAppModule appModule = (IAppModule) CommonHelpers.loadService(IAppModule.class,
                                "load(IAppModule::class.java)");
                        Context baseContext = aISubAndCreditActivity.getBaseContext();
                        ((AppFeatureBridge) appModule).openMainPage(baseContext, 3);
                    }
                    EventRouter.instance.logEvent("sub_num_skip", null);
                    return;
                }
            case 1:
                {
                    ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openPrivacyPolicy(aISubAndCreditActivity);
                    return;
                }
            case 2:
                {
                    ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openUserAgreement(aISubAndCreditActivity);
                    return;
                }
            case 3:
                {
                    ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
                    // Double taps are ignored. The upgrade event is logged only while the button
                    // shows the upgrade label.
                    if (!ClickGuard.INSTANCE.isFastClick()) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(aISubAndCreditActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new AISubAndCreditPurchaseContinuation(aISubAndCreditActivity, null));
                        if (kotlin.jvm.internal.Intrinsics.areEqual(aISubAndCreditActivity.getBinding().btnUpgrade.getAiphone_text(),
                                aISubAndCreditActivity.getString(R.string.upgrade))) {
                            EventRouter.instance.logEvent("sub_num_btn_upgrade", null);
                        }
                    }
                    return;
                }
            case 4:
                {
                    ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
                    // Rechecks the upgrade status. Unlike index 3, this is not guarded against
                    // fast clicks.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(aISubAndCreditActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new AISubAndCreditRefreshContinuation(aISubAndCreditActivity, null));
                    return;
                }
            case 5:
                {
                    ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
                    // Restores earlier purchases through the activity's common service and reports
                    // the outcome to the restore handler.
                    PlayBillingClient.restorePurchase(aISubAndCreditActivity.getCommonService(), aISubAndCreditActivity,
                            new PurchaseRestoreHandler(aISubAndCreditActivity, 4), new IntCallback(13));
                    return;
                }
            default:
                {
                    ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
                    // Index 6 and any higher value open the credit rules through the first
                    // registered SettingService.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openCreditRules(aISubAndCreditActivity);
                    return;
                }
        }
    }
}
