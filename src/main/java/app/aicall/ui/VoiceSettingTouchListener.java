/*
 * Blocks touches on the voice setting list while the record switch is off. Returning true from
 * onInterceptTouchEvent makes RecyclerView send the gesture to this listener's onTouchEvent
 * instead of the list's items. Because that method is empty, the gesture is dropped; when the
 * switch is on, false is returned and touches reach the items as usual.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.SpeechVoiceSetting;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AiCallSettingBinding;

public final class VoiceSettingTouchListener implements RecyclerView.OnItemTouchListener {
    public final SpeechVoiceSetting setting;

    public VoiceSettingTouchListener(SpeechVoiceSetting speechVoiceSetting) {
        this.setting = speechVoiceSetting;
    }

    /**
     * Left empty on purpose: intercepted gestures end here, which is what blocks them.
     */
    @Override // androidx.recyclerview.widget.g1_2
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override // androidx.recyclerview.widget.g1_2
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override // androidx.recyclerview.widget.g1_2
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Both checks throw on null before the binding is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "rv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
        // touches on the list are blocked while the switch is off
        return !((AiCallSettingBinding) this.setting.getMBinding()).recordSwitch.isChecked();
    }
}
