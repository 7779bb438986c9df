/*
 * Checks two screens. Tapping the other side's speech row in settings starts `SpeechVoiceSetting`
 * with `SELECT_TYPE` 1 and a `CallInfo` whose live transcription is on. Tapping the second row of
 * the voice-change list returns `RESULT_OK` with that row's effect value and finishes the chooser.
 */
package ai.braw.aicall.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.common.model.CallInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

// The AI call settings open the voice preview for the other side's voice,
// and the voice-change chooser returns the effect the user taps.
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsTest {
    @Test
    public void settingsOpenVoicePreviewAndVoiceChangeReturnsEffect() {
        // Built without an intent, so the settings screen starts from its own defaults.
        AICallSettingActivity settings = Robolectric.buildActivity(AICallSettingActivity.class).setup().get();
        settings.mBinding.speechSettingOtherLayout.performClick();
        Intent preview = shadowOf(settings).getNextStartedActivity();
        assertEquals(SpeechVoiceSetting.class.getName(), preview.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assertion instead of passing silently.
        assertEquals(1, preview.getIntExtra("SELECT_TYPE", -1));
        CallInfo passed = preview.getParcelableExtra("CALL_INFO");
        assertEquals(true, passed.getLiveTranscribe());

        // The chooser is opened with effect 0 already set as the current choice.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VoiceChangeActivity.class).putExtra("RESULT_CHOOSE_EFFECT", 0);
        VoiceChangeActivity chooser = Robolectric.buildActivity(VoiceChangeActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.mBinding.iconList;
        // The list gets an exact 1080×1920 size and a layout pass, so it creates the row views
        // that `getChildAt(1)` needs.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        // Runs the work the click posted, so the result and the finish are in place before the
        // shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(chooser);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The expected value is read from the view model's own array at index 1, so the test
        // follows the list's order rather than a fixed number.
        int expected = chooser.mViewModel.getEffectValues()[1];
        assertEquals(expected, shadow.getResultIntent().getIntExtra("RESULT_CHOOSE_EFFECT", -1));
        assertEquals(true, chooser.isFinishing());
    }
}
