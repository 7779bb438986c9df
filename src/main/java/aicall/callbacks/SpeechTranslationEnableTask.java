/*
 * Re-enables one switch on the call settings panel, chosen by type: 0 is localSwitch, 1 is
 * switchThree and any other value is switchTwo. SpeechTranslationToggleListener disables a switch
 * on each change and posts one of these tasks with a one-second delay, so the switch cannot be
 * toggled again until the task runs. The panel's binding must be initialized by the time the task
 * runs.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.AiCallSettingNewCalling;

import app.binding.SettingsLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechTranslationEnableTask implements Runnable {

    /**
     * The codes do not follow switch order: 1 maps to switchThree and 2, through the default
     * branch, to switchTwo, which matches the values the toggle listener posts.
     */
    public final int type;

    public final AiCallSettingNewCalling setting;

    public SpeechTranslationEnableTask(AiCallSettingNewCalling aiCallSettingNewCalling, int i) {
        this.type = i;
        this.setting = aiCallSettingNewCalling;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AiCallSettingNewCalling aiCallSettingNewCalling = this.setting;
                int i = AiCallSettingNewCalling.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(aiCallSettingNewCalling, "this$0");
                SettingsLayoutBinding settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                if (settingsLayoutBinding != null) {
                    settingsLayoutBinding.localSwitch.setEnabled(true);
                    return;
                } else {
                    // Reached when the panel's binding was never set; the delayed task then throws
                    // UninitializedPropertyAccessException on the thread that runs the posted
                    // task, rather than skipping.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 1:
                AiCallSettingNewCalling aiCallSettingNewCalling2 = this.setting;
                int i2 = AiCallSettingNewCalling.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(aiCallSettingNewCalling2, "this$0");
                SettingsLayoutBinding settingsLayoutBinding2 = aiCallSettingNewCalling2.mBinding;
                if (settingsLayoutBinding2 != null) {
                    // Only the enabled state is restored; the checked state chosen by the user is
                    // left alone.
                    settingsLayoutBinding2.switchThree.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                AiCallSettingNewCalling aiCallSettingNewCalling3 = this.setting;
                int i3 = AiCallSettingNewCalling.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(aiCallSettingNewCalling3, "this$0");
                SettingsLayoutBinding settingsLayoutBinding3 = aiCallSettingNewCalling3.mBinding;
                if (settingsLayoutBinding3 != null) {
                    settingsLayoutBinding3.switchTwo.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
