/*
 * Opens the greeting screen for one voicemail entry. It passes that entry, the activity's phone
 * number and the view model's business-hours flag as intent extras.
 */
package app.number.settings;

import ai.braw.common.model.vmList;
import ai.braw.number.setting.NumSettingVoicemailActivity;
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class VoicemailListHandler {
    public final NumSettingVoicemailActivity activity;

    public VoicemailListHandler(NumSettingVoicemailActivity numSettingVoicemailActivity) {
        this.activity = numSettingVoicemailActivity;
    }

    public final void openGreeting(int position) {
        NumSettingVoicemailActivity numSettingVoicemailActivity = this.activity;
        // position must point to an existing entry of voicemailList. The element is cast to vmList
        // and stored with putExtra, so vmList must be Parcelable or Serializable.
        vmList customerVoiceMail = (vmList) numSettingVoicemailActivity.voicemailList.get(position);
        int flag = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
        String mPhoneNumber = numSettingVoicemailActivity.getPhoneNumber();
        // Both values are read when openGreeting runs, so the new screen gets their current state.
        boolean isBusinessHours = numSettingVoicemailActivity.getMViewModel().isBusinessHours();
        Intrinsics.checkNotNullParameter(customerVoiceMail, "bean");
        Intent intent = new Intent(numSettingVoicemailActivity, NumSettingVoicemailGreetingActivity.class);
        intent.putExtra("vmList", customerVoiceMail);
        intent.putExtra("voicemail_phone_number", mPhoneNumber);
        intent.putExtra("isBusinessHours", isBusinessHours);
        numSettingVoicemailActivity.startActivity(intent);
    }
}
