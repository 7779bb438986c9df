/*
 * Handles taps on the manage-subscription screen: index 0 starts a plan change, and any other
 * index opens the platform's account subscriptions page. The plan-change path first drops rapid
 * repeat taps and shows the loading dialog. It then takes one of three routes. In upgrade mode it
 * runs a coroutine upgrade. When the user's plan entry has payment type 0 and a product id, it
 * upgrades in place, and may first store a reminder dialog showing leftover credit and days.
 * Otherwise it makes a new subscription purchase through PlayBillingClient with the first stored
 * phone number.
 */
package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ApPls;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.EventRouter;
import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;
import app.callback.IntCallback;
import app.proto.messages.ActivityCompanion;
import app.unnamedbridge.CommonHelpers;
import app.util.ClickGuard;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;

import subscribe.ManageSubcriptionActivity;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final int index;
    public final ManageSubcriptionActivity activity;

    public ManageSubscriptionClickListener(ManageSubcriptionActivity manageSubcriptionActivity, int i) {
        this.index = i;
        this.activity = manageSubcriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ManageSubcriptionActivity manageSubcriptionActivity = this.activity;
        switch (i) {
            case 0:
                {
                    ActivityCompanion activityCompanion = ManageSubcriptionActivity.Companion;
                    // ClickGuard drops taps that follow too closely, so for a double tap nothing
                    // here runs twice, including the loading dialog.
                    if (!ClickGuard.INSTANCE.isFastClick()) {
                        Dialog loading = manageSubcriptionActivity.getLoading();
                        if (loading != null) {
                            loading.show();
                        }
                        // In upgrade mode the whole change goes to
                        // ManageSubscriptionUpgradeContinuation on the lifecycle scope, and the
                        // go-to-pay report below is skipped.
                        if (manageSubcriptionActivity.isUpgradeMode) {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(manageSubcriptionActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new ManageSubscriptionUpgradeContinuation(manageSubcriptionActivity, null));
                        } else {
                            String productId = manageSubcriptionActivity.currentProductId;
                            ProductType productType = ProductType.SUBS;
                            // Reports the attempt as a SUBS purchase of currentProductId before
                            // either of the routes below runs.
                            manageSubcriptionActivity.reportGoToPay(productType, productId);
                            ArrayList<ApPls> apPls = BaseApplication.Companion.getInstance().getCurrentUser().getApPls();
                            // The in-place upgrade needs all four of these: a non-empty plan list,
                            // a non-null entry from km.u_2.u0, a payment type equal to 0, and a
                            // non-empty product id. If any one fails, the code falls through to
                            // the purchase route.
                            int size = apPls.size();
                            ApPls pls;
                            Integer apPmtTp;
                            String apProdId;
                            // A server-granted subscription is upgraded instead of bought again
                            if (size > 0 && (pls = (ApPls) km.u_2.u0(apPls)) != null
                                    && (apPmtTp = pls.getApPmtTp()) != null && apPmtTp.intValue() == 0
                                    && (apProdId = pls.getApProdId()) != null && apProdId.length() != 0) {
                                char[] chars = LogTags.CHARS;
                                Logger2.log("tagApSubManageActivity",
                                        "User subscriptions are increased by server. Subscription actions are required to perform a subscription upgrade");
                                // Null, zero, negative and NaN credit all count as none, because
                                // !(x > 0.0) is true for each of them; remainingCredit then holds
                                // 0.0.
                                Double apPlRmCrd = pls.getApPlRmCrd();
                                if (apPlRmCrd == null || !(apPlRmCrd > 0.0)) {
                                    apPlRmCrd = null;
                                }
                                double remainingCredit = apPlRmCrd != null ? apPlRmCrd.doubleValue() : 0.0;
                                String apEdTm = pls.getApEdTm();
                                Long endTime;
                                long endSeconds;
                                // A missing end time, or a null result from jp.m_2.V0, leaves
                                // endSeconds at 0. That is earlier than the current time, so no
                                // reminder is built.
                                if (apEdTm != null && (endTime = jp.m_2.V0(apEdTm)) != null) {
                                    endSeconds = endTime;
                                } else {
                                    endSeconds = 0L;
                                }
                                // Both sides are compared in whole epoch seconds, which is why the
                                // millisecond clock is divided by 1000 first.
                                boolean notExpired = endSeconds > System.currentTimeMillis() / 1000L;
                                // remindDialog is replaced only when credit is positive and the
                                // plan hasn't ended. Otherwise the field keeps whatever value it
                                // held before.
                                if (remainingCredit > 0.0 && notExpired) {
                                    Double creditValue = pls.getApPlRmCrd();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(creditValue);
                                    double credit = creditValue;
                                    String endTimeText = pls.getApEdTm();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(endTimeText);
                                    // The end time is read a second time with Long.parseLong,
                                    // which throws NumberFormatException unless the text is a
                                    // plain decimal long.
                                    long endTimeSeconds = Long.parseLong(endTimeText);
                                    com.microsoft.cognitiveservices.speech.h_2 remindDialog;
                                    // Both conditions are checked again against a fresh clock
                                    // reading. A plan that ends between the two checks therefore
                                    // stores null instead of a dialog.
                                    if (!(credit <= 0.0) && endTimeSeconds > System.currentTimeMillis() / 1000L) {
                                        Object[] formatArgs = new Object[2];
                                        Object[] dayArgs = new Object[1];
                                        // Days left are kept as a fraction. For example, 129600
                                        // seconds remaining gives 129600 / 86400 = 1.5, which is
                                        // formatted with the pattern %.0f; the credit uses %.2f.
                                        double days = (endTimeSeconds - System.currentTimeMillis() / 1000L) / 86400.0;
                                        String creditText = CommonHelpers.format(new Object[]{credit}, 1, "%.2f", "format(...)");
                                        dayArgs[0] = days;
                                        formatArgs[0] = creditText;
                                        formatArgs[1] = CommonHelpers.format(dayArgs, 1, "%.0f", "format(...)");
                                        // The credit text fills the first placeholder of
                                        // upgrade_subscription_remind_credit_content and the day
                                        // count fills the second.
                                        String content = ViewUtilsKt.getFormattedString(
                                                R.string.upgrade_subscription_remind_credit_content, formatArgs);
                                        remindDialog = new com.microsoft.cognitiveservices.speech.h_2(
                                                manageSubcriptionActivity, content, 13);
                                    } else {
                                        remindDialog = null;
                                    }
                                    manageSubcriptionActivity.remindDialog = remindDialog;
                                }
                                // The upgrade runs whether or not a reminder dialog was stored
                                // above.
                                manageSubcriptionActivity.upgradeSubscription(productId);
                            } else {
                                // The purchase route needs phoneNumbers to be set and non-empty.
                                // checkNotNull throws NullPointerException when it is null, and
                                // get(0) throws IndexOutOfBoundsException when it is empty.
                                ArrayList phoneNumbers = manageSubcriptionActivity.phoneNumbers;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(phoneNumbers);
                                PlayBillingClient.purchaseProduct((String) phoneNumbers.get(0),
                                        manageSubcriptionActivity.getCommonService(), manageSubcriptionActivity,
                                        productType, productId, null, manageSubcriptionActivity, new IntCallback(19));
                            }
                        }
                        // Runs after any of the three routes. The event is logged only when the
                        // upgrade button's text equals upgrade_plan_now.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(manageSubcriptionActivity.getBinding().btnUpgrade.getText(),
                                manageSubcriptionActivity.getString(R.string.upgrade_plan_now))) {
                            EventRouter.instance.logEvent("sub_num_btn_upgrade", null);
                        }
                    }
                    return;
                }
            default:
                {
                    ActivityCompanion activityCompanion = ManageSubcriptionActivity.Companion;
                    // Any index other than 0 opens the account subscriptions page with an
                    // ACTION_VIEW intent; neither the fast-click guard nor the loading dialog
                    // applies on this path.
                    manageSubcriptionActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions")));
                    return;
                }
        }
    }
}
