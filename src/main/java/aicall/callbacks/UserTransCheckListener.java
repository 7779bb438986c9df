package aicall.callbacks;

import ai.braw.common.model.UserInfo;

import android.widget.CompoundButton;

import app.base.AppCompatActivityHost;

import app.binding.AiCallSettingBaseBinding;

import app.livekit.h0_2;

public final class UserTransCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final UserInfo user;
    public final AppCompatActivityHost act;
    public final AiCallSettingBaseBinding binding;

    public UserTransCheckListener(UserInfo user, AppCompatActivityHost act, AiCallSettingBaseBinding binding) {
        this.user = user;
        this.act = act;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UserInfo user = this.user;
        h0_2.k(user, "$user");
        AppCompatActivityHost act = this.act;
        h0_2.k(act, "$act");
        AiCallSettingBaseBinding binding = this.binding;
        // canCallTrans runs only when switching on. If it refuses, secondSwitch is reset and
        // firstSwitch is left unchanged. Switching off always copies through to firstSwitch.
        if (isChecked && !user.canCallTrans(act, Boolean.TRUE)) {
            binding.secondSwitch.setChecked(false);
        } else {
            binding.firstSwitch.setChecked(isChecked);
        }
    }
}
