package unnamed;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.autoreply.AutoReplyActivity;
import ai.braw.number.choose.NumChooseAreaCodeActivity;
import ai.braw.number.choose.StartNumChooseActivity;
import ai.braw.number.setting.ManageNumbersActivity;
import ai.braw.number.setting.MessageSignatureActivity;
import ai.braw.number.setting.NumSettingCallForwardingActivity;
import ai.braw.number.setting.NumSettingVoicemailActivity;
import ai.braw.number.setting.NumberSettingsActivity;

import android.content.Context;
import android.content.Intent;

import app.info.INumberModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method starts one screen of the number feature and returns at once. None of them waits for
 * a result.
 */
public final class NumberNavigator implements INumberModule {
    
    @Override
    public void openAreaCodeChooser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        open(context, NumChooseAreaCodeActivity.class, null, null);
    }
    
    @Override
    public void openCallForwarding(Context context, java.lang.String phoneNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        /* Reads a field the screen doesn't have (a class-load leftover of the shrunk build): kept out.
        int stable = NumSettingCallForwardingActivity.stable;
        */
        open(context, NumSettingCallForwardingActivity.class, "set_forward_phone_number", phoneNumber);
    }
    
    @Override
    public void openAutoReply(Context context, java.lang.String phoneNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        open(context, AutoReplyActivity.class, "auto_replay_number", phoneNumber);
    }
    
    @Override
    public void openManageNumbers(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        open(context, ManageNumbersActivity.class, null, null);
    }
    
    @Override
    public void openNumberSettings(Context context, java.lang.String num) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(num, "num");
        /* Reads a field the screen doesn't have (a class-load leftover of the shrunk build): kept out.
        int stable = NumberSettingsActivity.stable;
        */
        Intent intent = new Intent(context, NumberSettingsActivity.class);
        // The screen reads the number from the "NUM" extra. addFlags keeps any existing flags and
        // adds NEW_TASK, so a non-activity context can start it.
        intent.putExtra("NUM", num);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    @Override
    public void openNumberPurchase(Context context, boolean premium) {
        Intrinsics.checkNotNullParameter(context, "context");
        open(context, NumChooseAreaCodeActivity.class, null, null);
    }
    
    @Override
    public void openNumberChooserIfAllowed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When the user cannot buy a number, nothing is opened and the caller gets no signal.
        if (BaseApplication.Companion.getInstance().getUser().canBuyNumber(context)) {
            open(context, StartNumChooseActivity.class, null, null);
        }
    }
    
    @Override
    public void openVoicemailSettings(Context context, java.lang.String phoneNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        /* Reads a field the screen doesn't have (a class-load leftover of the shrunk build): kept out.
        int stable = NumSettingVoicemailActivity.stable;
        */
        open(context, NumSettingVoicemailActivity.class, "voice_mail_target_num", phoneNumber);
    }
    
    @Override
    public void openMessageSignature(Context context, java.lang.String phoneNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        open(context, MessageSignatureActivity.class, "NUMBER", phoneNumber);
    }
    
    /**
     * Starts a number screen, passing the phone number under the extra key the screen reads.
     * NEW_TASK is added, as in openNumberSettings, so a non-activity context can start it.
     */
    private static void open(Context context, Class<?> screen, String key, String value) {
        Intent intent = new Intent(context, screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public NumberNavigator() {
        super();
    }
}
