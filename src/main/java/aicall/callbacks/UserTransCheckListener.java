/*
 * Keeps two switches of a settings binding in step with a translation permission check. A change
 * is normally copied to firstSwitch. The exception is turning the switch on when
 * UserInfo.canCallTrans returns false: then secondSwitch is unchecked instead, and firstSwitch is
 * not touched.
 */
package aicall.callbacks;

import ai.braw.common.model.UserInfo;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import app.binding.AiCallSettingBaseBinding;

import kotlin.jvm.internal.Intrinsics;
public final class UserTransCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final UserInfo user;
    public final AppCompatActivity act;
    public final AiCallSettingBaseBinding binding;

    public UserTransCheckListener(UserInfo user, AppCompatActivity act, AiCallSettingBaseBinding binding) {
        this.user = user;
        this.act = act;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UserInfo user = this.user;
        Intrinsics.checkNotNullParameter(user, "$user");
        AppCompatActivity act = this.act;
        Intrinsics.checkNotNullParameter(act, "$act");
        AiCallSettingBaseBinding binding = this.binding;
        // Unchecking never consults canCallTrans; only turning on is checked, with Boolean.TRUE as
        // the second argument.
        if (isChecked && !user.canCallTrans(act, Boolean.TRUE)) {
            binding.secondSwitch.setChecked(false);
        } else {
            binding.firstSwitch.setChecked(isChecked);
        }
    }
}
