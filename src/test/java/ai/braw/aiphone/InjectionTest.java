package ai.braw.aiphone;

import static org.junit.Assert.assertSame;

import android.content.Intent;

import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.common.base.app.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Activities' injection: the guide (opened as StartActivity opens it on a first run) gets its
// @Inject ApiService from the app's component through its Hilt_ class: the App's one instance.
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void activityInjectFieldIsTheAppsService() {
        // The guide schedules its daily reminder with WorkManager (started by androidx-startup).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.aiphone.secondphonenumber.androidx-startup");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("pageIndex", 0);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        assertSame(BaseApplication.Companion.getInstance().commonService, guide.commonService);
    }
}
