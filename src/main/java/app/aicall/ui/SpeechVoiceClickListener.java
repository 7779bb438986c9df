/*
 * Click listener for the voice setting screen, with behavior chosen by the mode fixed at
 * construction. Mode 0 hides the tip layout and releases the player, but only when the tip is
 * currently visible. Any other mode calls collectPreviews, but only when the clicked view is
 * enabled.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.SpeechVoiceSetting;

import android.view.View;

import app.binding.AiCallSettingBinding;

public final class SpeechVoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final SpeechVoiceSetting setting;

    public SpeechVoiceClickListener(SpeechVoiceSetting speechVoiceSetting, int i) {
        this.mode = i;
        this.setting = speechVoiceSetting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SpeechVoiceSetting speechVoiceSetting = this.setting;
        switch (i) {
            case 0:
                int i2 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speechVoiceSetting, "this$0");
                // When the tip is already hidden the click does nothing, so releasePlayer runs
                // only once for each time the tip was shown.
                if (((AiCallSettingBinding) speechVoiceSetting.getMBinding()).tipLayout.getVisibility() == View.VISIBLE) {
                    ((AiCallSettingBinding) speechVoiceSetting.getMBinding()).tipLayout.setVisibility(View.GONE);
                    speechVoiceSetting.releasePlayer();
                    break;
                }
                break;
            default:
                int i3 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speechVoiceSetting, "this$0");
                // Checks the clicked view itself, so a disabled control ignores clicks even though
                // this listener is still attached.
                if (view.isEnabled()) {
                    speechVoiceSetting.collectPreviews();
                    break;
                }
                break;
        }
    }
}
