/*
 * Handles clicks on the in-call settings widget, with the mode fixed at construction choosing one
 * of three actions. Mode 0 only runs the footer container's width animation with the flag true.
 * Mode 1 shows the local layout and hides the remote and speech-setting layouts, and any other
 * mode does the reverse. Both of these panel modes then run the same animation with false and log
 * which voice panel was picked. Every branch needs the widget's binding to be initialised first.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.AiCallSettingNewCalling;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.EventRouter;
import app.binding.SettingsLayoutBinding;

public final class CallingSettingClickListener implements View.OnClickListener {
    /**
     * 0 animates the footer, 1 selects the local-voice panel, and any other value selects the
     * remote-voice panel.
     */
    public final int mode;
    public final AiCallSettingNewCalling settingView;

    public CallingSettingClickListener(AiCallSettingNewCalling aiCallSettingNewCalling, int i) {
        this.mode = i;
        this.settingView = aiCallSettingNewCalling;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AiCallSettingNewCalling aiCallSettingNewCalling = this.settingView;
        SettingsLayoutBinding settingsLayoutBinding;
        switch (i) {
            case 0:
                i = AiCallSettingNewCalling.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNewCalling, "this$0");
                settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                if (settingsLayoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ConstraintLayout constraintLayout = settingsLayoutBinding.footerContainer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.voiceSetting");
                // Mode 0 changes no visibility and logs no event, unlike the two panel modes
                // below. It is also the only branch that passes true and 4 to the animation.
                AiCallSettingNewCalling.animateLayoutWidth(aiCallSettingNewCalling, constraintLayout, true, 4);
                return;
            case 1:
                i = AiCallSettingNewCalling.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNewCalling, "this$0");
                settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                // Each visibility change re-reads mBinding and checks it again, and any failed
                // check throws UninitializedPropertyAccessException. If the binding is missing at
                // this first read, no layout changes before the throw.
                if (settingsLayoutBinding != null) {
                    // Sets local to VISIBLE (0), and remote and speech settings to GONE (8), so
                    // only the local panel remains. The default branch mirrors this with the
                    // values swapped.
                    settingsLayoutBinding.localLayout.setVisibility(0);
                    settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                    if (settingsLayoutBinding != null) {
                        settingsLayoutBinding.remoteLayout.setVisibility(8);
                        settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                        if (settingsLayoutBinding != null) {
                            settingsLayoutBinding.speechSettingLayout.setVisibility(8);
                            settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                            if (settingsLayoutBinding != null) {
                                ConstraintLayout constraintLayout2 = settingsLayoutBinding.footerContainer;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding.voiceSetting");
                                // The width animation runs after the panel swap. The event is
                                // logged only when every binding read has succeeded.
                                AiCallSettingNewCalling.animateLayoutWidth(aiCallSettingNewCalling, constraintLayout2, false, 6);
                                EventRouter.instance.logEvent("call_during_myvoice_click", null);
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Reached only when mBinding was unset at the first read in this branch.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            default:
                i = AiCallSettingNewCalling.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNewCalling, "this$0");
                settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                if (settingsLayoutBinding != null) {
                    settingsLayoutBinding.localLayout.setVisibility(8);
                    settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                    if (settingsLayoutBinding != null) {
                        settingsLayoutBinding.remoteLayout.setVisibility(0);
                        settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                        if (settingsLayoutBinding != null) {
                            // The speech-setting layout is shown together with the remote panel
                            // and hidden together with it in mode 1, so its visibility always
                            // tracks the remote panel.
                            settingsLayoutBinding.speechSettingLayout.setVisibility(0);
                            settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                            if (settingsLayoutBinding != null) {
                                ConstraintLayout constraintLayout3 = settingsLayoutBinding.footerContainer;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mBinding.voiceSetting");
                                AiCallSettingNewCalling.animateLayoutWidth(aiCallSettingNewCalling, constraintLayout3, false, 6);
                                EventRouter.instance.logEvent("call_during_othersvoice_click", null);
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
        }
    }
}
