package ai.braw.aichat.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ai.braw.setting.ui.set.AppSettingActivity;
import app.ui.binding2.SettingsBaseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 3 (assistant): the AI line assistant's settings row opens the app's settings screen (through the
// settings module the app loads with ServiceLoader).
@RunWith(RobolectricTestRunner.class)
public class AILineAssistantActivityTest {
    @Test
    public void settingsRowOpensAppSettings() {
        AILineAssistantActivity activity = Robolectric.buildActivity(AILineAssistantActivity.class).setup().get();
        ((SettingsBaseBinding) activity.getMBinding()).thirdOptionBar.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
