package ai.braw.aichat.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.number.ServerLogin;
import app.ble.callbacks.MeFragment2;
import app.ui.binding2.OptionBarBaseBinding;
import app.ui.binding2.ProfileBaseBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Share and follow, where the app starts it: the Me tab's share row opens it; its share row
// hands the app's link to the system share sheet.
@RunWith(RobolectricTestRunner.class)
public class ShareAndFollowActivityTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void meTabShareRowOpensShareAndFollow() {
        MeFragment2 me = FreshApp.openMeTab();
        MainActivity main = (MainActivity) me.requireActivity();

        ((ProfileBaseBinding) me.mBinding).sixthOptionBar.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareAndFollowActivity.class.getName(), next.getComponent().getClassName());

        ShareAndFollowActivity share = Robolectric.buildActivity(ShareAndFollowActivity.class, next).setup().get();
        OptionBarBaseBinding binding = (OptionBarBaseBinding) share.getMBinding();
        // English: the follow rows of the first two apps, not the third's.
        assertEquals(View.VISIBLE, binding.firstOptionBar.getVisibility());
        assertEquals(View.GONE, binding.thirdOptionBar.getVisibility());
        binding.fifthOptionBar.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
    }
}
