package ai.braw.aichat.ui.right_detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.provider.Settings;

import com.google.gson.JsonObject;

import ai.braw.number.ServerLogin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The rights detail screen asks the server for the user's rights and
// marks the earphone right (type 3) as held, the face-translation right (type 12, none left) as not.
@RunWith(RobolectricTestRunner.class)
public class LanveTorActivityTest extends ServerLogin.WithServer {
    @Test
    public void heldRightsAreMarked() throws Exception {
        // a device has an Android ID (the app key sent with the request is made from it); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ServerLogin login = new ServerLogin();
        login.user.rights.add(right(3, 2));
        login.user.rights.add(right(12, 0));
        LanveTorActivity a = Robolectric.buildActivity(LanveTorActivity.class).setup().get();
        ServerLogin.waitFor(() -> a.mViewModel.getRightListData().getValue() != null);
        assertTrue(a.getMBinding().rightHeadphones.isSelected());
        assertFalse(a.getMBinding().getRightFaceTx().isSelected());
    }

    // A right row opens the subscription page.
    @Test
    public void rightRowOpensTheSubscriptionPage() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        new ServerLogin();
        LanveTorActivity a = Robolectric.buildActivity(LanveTorActivity.class).setup().get();
        ServerLogin.waitFor(() -> a.mViewModel.getRightListData().getValue() != null);
        a.getMBinding().rightHeadphones.performClick();
        ServerLogin.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertTrue(page.getComponent().getClassName(), page.getComponent().getClassName().startsWith("subscribe."));
    }

    private static JsonObject right(int type, int remain) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("remainNum", remain);
        return o;
    }
}
