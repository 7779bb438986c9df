/*
 * Launches StartActivity under Robolectric with no guide flags stored, after FreshApp.reset() runs
 * before the test. It then checks that the launcher started GuideActivity and is finishing itself.
 */
package ai.braw.aiphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ai.braw.aiphone.guide.GuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The launcher with the app's own Application: a first launch (guide not finished) opens the guide.
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void firstLaunchOpensTheGuide() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Drains the main looper first, so work posted during setup has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
