/*
 * Watches the voicemail greeting's name field. On each text change it recolors the name underline
 * according to whether the field is empty, then hands the new text to the activity's
 * updateSaveButton, which decides the save button's state. The target is stored untyped and cast
 * to NumSettingVoicemailGreetingActivity on every change, so any other object fails with a
 * ClassCastException on the first keystroke. beforeTextChanged and afterTextChanged do nothing.
 */
package ai.braw.number.setting;

import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;
import app.databinding.VoiceRecordBaseBinding;
import android.text.Editable;
import android.text.TextWatcher;
import com.aiphone.secondphonenumber.R;

/**
 * Name field of the voicemail greeting screen: colors the underline and refreshes the save button
 * (kind 16 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class GreetingNameTextWatcher implements TextWatcher {
    public final Object target;

    public GreetingNameTextWatcher(Object target) {
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = 8;
                // String.valueOf turns a null sequence into the text "null", so only a truly empty
                // sequence takes the else branch and gets the color_00c699 underline.
                if (String.valueOf(charSequence).length() > 0) {
                    NumSettingVoicemailGreetingActivity numSettingVoicemailGreetingActivity = (NumSettingVoicemailGreetingActivity) this.target;
                    ((VoiceRecordBaseBinding) numSettingVoicemailGreetingActivity.getMBinding()).getNameLine().setBackgroundColor(numSettingVoicemailGreetingActivity.getColor(R.color.color_4A4D6B));
                } else {
                    NumSettingVoicemailGreetingActivity numSettingVoicemailGreetingActivity2 = (NumSettingVoicemailGreetingActivity) this.target;
                    ((VoiceRecordBaseBinding) numSettingVoicemailGreetingActivity2.getMBinding()).getNameLine().setBackgroundColor(numSettingVoicemailGreetingActivity2.getColor(R.color.color_00c699));
                }
                ((NumSettingVoicemailGreetingActivity) this.target).updateSaveButton(String.valueOf(charSequence));
                return;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {

    }
}
