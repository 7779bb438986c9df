package ai.braw.aicall.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.number.ServerLogin;
import app.binding.SettingsBaseBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 5 of the calls part: the share page of a face-to-face video call creates the invitation on the
// server and opens the video call screen with it (the room itself needs LiveKit's native WebRTC).
@RunWith(RobolectricTestRunner.class)
public class VideoShareTest extends ServerLogin.WithServer {
    @Before
    public void signIn() throws Exception {
        UserInfo user = ServerLogin.signIn("video-device", "video-token");
        user.setCreditNum("10");
        BaseApplication.Companion.getInstance().setUser(user);
    }

    @Test
    public void shareCreatesInvitationAndOpensVideoCall() throws Exception {
        shadowOf(BaseApplication.Companion.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent start = new Intent(BaseApplication.Companion.getInstance(), LivekitVideoShareActivity.class).putExtra("SHARE_TYPE", "com.whatsapp");
        LivekitVideoShareActivity activity = Robolectric.buildActivity(LivekitVideoShareActivity.class, start).setup().get();
        app.livekit.ui.ShareBindingNamesKt.getActionButton((SettingsBaseBinding) activity.mBinding).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LivekitVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, server.videos.size());
        ai.braw.aicall.model.CallVideoInfo info = next.getParcelableExtra("callVideoInfo");
        assertEquals(server.videos.keySet().iterator().next(), info.getCode());
        assertTrue(activity.isFinishing());
    }
}
