/*
 * Sends clicks on the number settings screen, picked by kind, to the matching sub-screen or
 * dialog. Kinds 0, 1 and 3 launch through the activity's resultLauncher, so their results come
 * back to it. Kind 2 starts the change-number screen in a new task. Kind 4 asks the user to
 * confirm account deletion. Kind 5, kind 6 and the default open business hours, signature and
 * auto-reply for the NUM extra of the launching intent. Only kinds 0 to 3 log an analytics event.
 */
package app.number.settings;

import ai.braw.common.widget.DialogInfo;
import ai.braw.number.autoreply.AutoReplyActivity;
import ai.braw.number.setting.BusinessHoursSettingActivity;
import ai.braw.number.setting.MessageSignatureActivity;
import ai.braw.number.setting.NumSettingCallForwardingActivity;
import ai.braw.number.setting.NumSettingChangeNumActivity;
import ai.braw.number.setting.NumSettingNumNameActivity;
import ai.braw.number.setting.NumSettingVoicemailActivity;
import ai.braw.number.setting.NumberSettingsActivity;

import android.content.Intent;
import android.view.View;

import app.analytics.EventRouter;

import app.dialog.DialogHelper;

import app.navigation.SettingsNavigator;

import app.ui.actions.TaskDispatcher;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class NumberSettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final NumberSettingsActivity activity;

    public NumberSettingsClickListener(NumberSettingsActivity numberSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = numberSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int flag0 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, NumSettingNumNameActivity.class);
                // The editor gets the current number and the name now shown in the row. It is
                // launched through resultLauncher, so its result comes back to this activity.
                intent.putExtra("RESULT_NUM", activity.phoneNumber);
                // getText gives a CharSequence, so the extra is stored through the CharSequence
                // overload rather than as a String.
                intent.putExtra("RESULT_NEW_NAME", activity.getBinding().numbername.getTvRightContent().getText());
                activity.resultLauncher.launch(intent);
                EventRouter.instance.trackSimpleEvent("num_name_btn", null);
                return;
            case 1:
                int flag1 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                int forwardingFlag = NumSettingCallForwardingActivity.DEFAULT_FLAG;
                String mPhoneNumber = activity1.phoneNumber;
                // A null number is sent as an empty string; fSwitch and resultLauncher are passed
                // to openCallForwarding as they are.
                if (mPhoneNumber == null) {
                    mPhoneNumber = "";
                }
                SettingsNavigator.openCallForwarding(activity1, mPhoneNumber, activity1.fSwitch, activity1.resultLauncher);
                EventRouter.instance.trackSimpleEvent("num_forward_btn", null);
                return;
            case 2:
                int flag2 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                int changeNumFlag = NumSettingChangeNumActivity.DEFAULT_FLAG;
                String phoneNumber2 = activity2.phoneNumber;
                String expiryDate = activity2.expiryDate;
                // Unlike kinds 0, 1 and 3, this screen starts with startActivity, so no result
                // returns here. phoneNumber and expiryDate are passed even when null.
                Intent changeIntent = new Intent(activity2, NumSettingChangeNumActivity.class);
                changeIntent.putExtra("CHANGE_NUM", phoneNumber2);
                changeIntent.putExtra("EXTIME", expiryDate);
                changeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity2.startActivity(changeIntent);
                EventRouter.instance.trackSimpleEvent("num_change_btn", null);
                return;
            case 3:
                int flag3 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                int voicemailFlag = NumSettingVoicemailActivity.DEFAULT_FLAG;
                String phoneNumber3 = activity3.phoneNumber;
                // The number defaults to an empty string; vmSwitch, resultLauncher and 16 go to
                // openVoicemail unchanged.
                SettingsNavigator.openVoicemail(activity3, phoneNumber3 == null ? "" : phoneNumber3, activity3.vmSwitch, activity3.resultLauncher, 16);
                EventRouter.instance.trackSimpleEvent("num_voicemail_btn", null);
                return;
            case 4:
                int flag4 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                DialogInfo dialogInfo = new DialogInfo();
                dialogInfo.setTitle(activity4.getString(R.string.confirm_delete_account));
                dialogInfo.setHint(activity4.getString(R.string.if_you_confirm_to_delete_your_account_all_your_information_will_be_removed_and_cannot_be_retrieved));
                dialogInfo.setCancelText(activity4.getString(R.string.cancel));
                dialogInfo.setConfirmText(activity4.getString(R.string.delete));
                // Nothing is deleted here. The dialog gets TaskDispatcher with code 7 as its
                // callback, and this branch logs no event.
                DialogHelper.showHintDialogWithCallback(activity4, dialogInfo, new TaskDispatcher(activity4, 7), true);
                return;
            case 5:
                int flag5 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity5 = this.activity;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // Kind 5, kind 6 and the default branch read NUM from the activity's launch intent
                // rather than phoneNumber, and fall back to an empty string.
                String stringExtra = activity5.getIntent().getStringExtra("NUM");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                BusinessHoursSettingActivity.Companion.start(activity5, stringExtra);
                return;
            case 6:
                int flag6 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                String signatureExtra = activity6.getIntent().getStringExtra("NUM");
                if (signatureExtra == null) {
                    signatureExtra = "";
                }
                MessageSignatureActivity.Companion.start(activity6, signatureExtra);
                return;
            default:
                int flag7 = NumberSettingsActivity.DEFAULT_FLAG;
                NumberSettingsActivity activity7 = this.activity;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                String autoReplyExtra = activity7.getIntent().getStringExtra("NUM");
                if (autoReplyExtra == null) {
                    autoReplyExtra = "";
                }
                AutoReplyActivity.Companion.start(activity7, autoReplyExtra);
                return;
        }
    }
}
