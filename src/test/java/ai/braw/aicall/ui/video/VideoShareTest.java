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
import app.binding.SettingsBaseBinding;
import app.network3.TokenInterceptor;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

// Job 5 of the calls part: the share page of a face-to-face video call creates the invitation on the
// server and opens the video call screen with it (the room itself needs LiveKit's native WebRTC).
@RunWith(RobolectricTestRunner.class)
public class VideoShareTest {
    private static AppServer server;

    /** Before the App starts: it builds its Retrofit on TokenInterceptor's base URLs. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer().start();
        TokenInterceptor.setBaseUrls(server.url(), server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/aiphone/user/device/v1/reg").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"aiDevice\":\"video-device\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String uid = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).replaceAll(".*\"aiUid\":\"?(\\d+).*", "$1");
        server.users.get(uid).token = "video-token";
        UserInfo user = new UserInfo();
        user.setUserId(uid);
        user.setAiToken("video-token");
        user.setCreditNum("10");
        BaseApplication.Companion.getInstance().setUser(user);
        helper.MainThreadHelper.aiToken = "video-token";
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
