/*
 * Turns short taps on the two voice tabs of the in-call settings panel into a panel switch,
 * telling a tap from a longer press by timing. A touch down stores the time in downTime, and a
 * touch up within 200 ms of it counts as a tap. Type 0 shows only the local section, while any
 * other type shows the remote section together with the speech settings. Both then animate the
 * footer container's width and record an analytics event, and the touch is never consumed.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.AiCallSettingNewCalling;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.EventRouter;
import app.binding.SettingsLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceSettingTouchListener implements View.OnTouchListener {

    public final int type;

    public final AiCallSettingNewCalling setting;

    /**
     * Shared by the down and up events of one listener instance. It starts at 0, so an up with no
     * earlier down gives a huge gap and is ignored.
     */
    public long downTime;

    public VoiceSettingTouchListener(AiCallSettingNewCalling aiCallSettingNewCalling, int i) {
        this.type = i;
        this.setting = aiCallSettingNewCalling;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                int action = motionEvent.getAction();
                // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; moves, cancels and other
                // actions change nothing.
                if (action == 0) {
                    this.downTime = System.currentTimeMillis();
                } else if (action == 1 && System.currentTimeMillis() - this.downTime < 200) {
                    SettingsLayoutBinding settingsLayoutBinding = this.setting.mBinding;
                    if (settingsLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so the remote section and speech
                    // settings take no space while the local one shows.
                    settingsLayoutBinding.localLayout.setVisibility(0);
                    SettingsLayoutBinding settingsLayoutBinding2 = this.setting.mBinding;
                    if (settingsLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settingsLayoutBinding2.remoteLayout.setVisibility(8);
                    SettingsLayoutBinding settingsLayoutBinding3 = this.setting.mBinding;
                    if (settingsLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settingsLayoutBinding3.speechSettingLayout.setVisibility(8);
                    SettingsLayoutBinding settingsLayoutBinding4 = this.setting.mBinding;
                    if (settingsLayoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = settingsLayoutBinding4.footerContainer;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.voiceSetting");
                    AiCallSettingNewCalling.animateLayoutWidth$default(this.setting, constraintLayout, false, 6);
                    EventRouter.instance.trackSimpleEvent("call_during_myvoice_click", null);
                }
                // Returning false leaves the event unconsumed, so the view's own click and press
                // handling still runs.
                return false;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                int action2 = motionEvent.getAction();
                if (action2 == 0) {
                    this.downTime = System.currentTimeMillis();
                } else if (action2 == 1 && System.currentTimeMillis() - this.downTime < 200) {
                    SettingsLayoutBinding settingsLayoutBinding5 = this.setting.mBinding;
                    if (settingsLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Mirror of the type 0 branch: the local section is hidden, and the remote
                    // section and speech settings are shown.
                    settingsLayoutBinding5.localLayout.setVisibility(8);
                    SettingsLayoutBinding settingsLayoutBinding6 = this.setting.mBinding;
                    if (settingsLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settingsLayoutBinding6.remoteLayout.setVisibility(0);
                    SettingsLayoutBinding settingsLayoutBinding7 = this.setting.mBinding;
                    if (settingsLayoutBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settingsLayoutBinding7.speechSettingLayout.setVisibility(0);
                    SettingsLayoutBinding settingsLayoutBinding8 = this.setting.mBinding;
                    if (settingsLayoutBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = settingsLayoutBinding8.footerContainer;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding.voiceSetting");
                    AiCallSettingNewCalling.animateLayoutWidth$default(this.setting, constraintLayout2, false, 6);
                    EventRouter.instance.trackSimpleEvent("call_during_othersvoice_click", null);
                }
                return false;
        }
    }
}
