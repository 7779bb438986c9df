/*
 * Covers the face-to-face video call from the share page through to hang-up. Each test first signs
 * in a user with credits. The main test follows the invitation from the share page to the call
 * screen, then checks the room, the published track, the foreground service, a remote join and the
 * teardown. Other tests check the end report sent to the server, and the foreground service on its
 * own with each value of `LIVE_KIT_TYPE`.
 */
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

// The share page of a face-to-face video call creates the invitation on the
// server and opens the video call screen with it; the screen joins the call at the server, connects the
// room (LiveKit stand-in) with the url and token it got and publishes the microphone, keeps camera and
// microphone in the foreground service, shows the other side once it joins the room, and ending the call
// leaves the room.
@RunWith(RobolectricTestRunner.class)
public class VideoShareTest extends ServerLogin.WithServer {
    /**
     * Runs before each test: signs in at the server, gives the user 10 credits, and installs the
     * user on the application so the screens read it.
     */
    @Before
    public void signIn() throws Exception {
        UserInfo user = ServerLogin.signIn("video-device", "video-token");
        user.setCreditNum("10");
        BaseApplication.Companion.getInstance().setUser(user);
    }

    @Test
    public void shareCreatesInvitationAndOpensVideoCall() throws Exception {
        // Camera and microphone are both granted, so the call screen can publish its tracks.
        shadowOf(BaseApplication.Companion.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent start = new Intent(BaseApplication.Companion.getInstance(), LivekitVideoShareActivity.class).putExtra("SHARE_TYPE", "com.whatsapp");
        LivekitVideoShareActivity activity = Robolectric.buildActivity(LivekitVideoShareActivity.class, start).setup().get();
        app.livekit.ui.ShareBindingNamesKt.getActionButton((SettingsBaseBinding) activity.mBinding).performClick();
        Intent next = null;
        // The invitation is created off the main thread. This loop idles the main looper and
        // sleeps in real time, up to 100 rounds of 50 ms, which is about 5 seconds, until the
        // share page has started an activity.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LivekitVideoActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one invitation was created at the server, so the intent's code can be matched
        // against its only key.
        assertEquals(1, server.videos.size());
        ai.braw.aicall.model.CallVideoInfo info = next.getParcelableExtra("callVideoInfo");
        assertEquals(server.videos.keySet().iterator().next(), info.getCode());
        // The share page closes itself once it hands over to the call screen.
        assertTrue(activity.isFinishing());

        // The call screen is built from the same intent, so it receives the invitation the share
        // page created.
        org.robolectric.android.controller.ActivityController<LivekitVideoActivity> call = Robolectric.buildActivity(LivekitVideoActivity.class, next).setup();
        io.livekit.android.room.Room room = call.get().getMViewModel().getLiveKitManager().room;
        // A started service marks the point where the call screen has joined and connected, so the
        // room assertions below are read only after it.
        ServerLogin.runUntil(() -> shadowOf(BaseApplication.Companion.getInstance()).peekNextStartedService() != null);
        // The server's record of this invitation shows the caller has joined.
        assertTrue(server.videos.get(info.getCode()).get("callerIn").getAsBoolean());
        assertEquals(io.livekit.android.room.Room.State.CONNECTED, room.getState());
        assertEquals(server.url().replace("http", "ws") + "/rtc", room.getUrl());
        // The token is the one the server issues for this invitation code.
        assertEquals("stand-in-" + info.getCode(), room.getToken());
        // Only one track is published, and it is audio: the microphone.
        assertEquals(1, room.getLocalParticipant().getTrackPublications().size());
        assertTrue(room.getLocalParticipant().getTrackPublications().get(0).getTrack() instanceof io.livekit.android.room.track.LocalAudioTrack);
        // Takes the intent that was only peeked at while waiting, then checks which service it
        // starts.
        Intent service = shadowOf(BaseApplication.Companion.getInstance()).getNextStartedService();
        assertEquals(ai.braw.aicall.help.VideosForegroundService.class.getName(), service.getComponent().getClassName());
        // Creates the service from that intent and delivers one start command, with flags 0 and
        // start id 1.
        ai.braw.aicall.help.VideosForegroundService foreground = Robolectric.buildService(ai.braw.aicall.help.VideosForegroundService.class, service).create().startCommand(0, 1).get();
        assertEquals(112233, shadowOf(foreground).getLastForegroundNotificationId());

        // The other side joins the room: the call state goes to 3, the share target's picture goes and the
        // callee's camera takes the big renderer.
        app.binding.CallVideoBinding binding = (app.binding.CallVideoBinding) call.get().mBinding;
        // Simulates a remote participant joining the room under an identity built from the
        // invitation code.
        io.livekit.android.room.participant.RemoteParticipant callee = room.remoteJoin("callee-" + info.getCode(), true, true);
        ServerLogin.runUntil(() -> Boolean.TRUE.equals(call.get().getMViewModel().getRemoteJoined().getValue()));
        // Runs the observers that the join posted to the main thread, so the views reflect the new
        // state before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(3), call.get().getMViewModel().getCallState().getValue());
        assertEquals(android.view.View.GONE, ai.braw.aicall.ui.video.VideoScreenNamesKt.getShareWaitImage(binding).getVisibility());
        io.livekit.android.room.track.VideoTrack camera = (io.livekit.android.room.track.VideoTrack)
                callee.getTrackPublication(io.livekit.android.room.track.Track.Source.CAMERA).getTrack();
        // The callee's camera track renders into the big renderer.
        assertTrue(camera.getSinks().contains(binding.getRenderer()));
        assertEquals(android.view.View.VISIBLE, binding.getRenderer().getVisibility());

        binding.getCallEnd().performClick();
        assertTrue(call.get().isFinishing());
        // The room is expected to be disconnected and released only after the activity is
        // destroyed, so the lifecycle is run to its end before those checks.
        call.pause().stop().destroy();
        assertEquals(io.livekit.android.room.Room.State.DISCONNECTED, room.getState());
        assertTrue(room.getReleased());
    }

    /** Ending the video call reports its end at the server, though the screen's view model goes with the screen. */
    @Test
    public void endingTheCallReportsItsEnd() throws Exception {
        shadowOf(BaseApplication.Companion.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent start = new Intent(BaseApplication.Companion.getInstance(), LivekitVideoShareActivity.class).putExtra("SHARE_TYPE", "com.whatsapp");
        LivekitVideoShareActivity activity = Robolectric.buildActivity(LivekitVideoShareActivity.class, start).setup().get();
        app.livekit.ui.ShareBindingNamesKt.getActionButton((SettingsBaseBinding) activity.mBinding).performClick();
        Intent[] next = {null};
        // The same handover as in the test above, waited for through `runUntil`.
        ServerLogin.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<LivekitVideoActivity> call = Robolectric.buildActivity(LivekitVideoActivity.class, next[0]).setup();
        ServerLogin.runUntil(() -> shadowOf(BaseApplication.Companion.getInstance()).peekNextStartedService() != null);

        ((app.binding.CallVideoBinding) call.get().mBinding).getCallEnd().performClick();
        // The screen and its view model are destroyed right after the click, yet the end report is
        // still expected to reach the server.
        call.pause().stop().destroy();
        // A recorded header set for the report path shows that the request arrived.
        ServerLogin.runUntil(() -> server.lastHeaders.containsKey("/phone/ai/call/v1/reportCallState"));
        assertTrue(server.lastHeaders.containsKey("/phone/ai/call/v1/reportCallState"));
    }

    /** The video call's foreground notification has the small icon the system asks of it. */
    @Test
    public void foregroundNotificationHasSmallIcon() {
        // Type 1, with both permissions granted by default in this test, is the
        // camera-and-microphone case.
        Intent service = new Intent(BaseApplication.Companion.getInstance(), ai.braw.aicall.help.VideosForegroundService.class).putExtra("LIVE_KIT_TYPE", 1);
        ai.braw.aicall.help.VideosForegroundService foreground = Robolectric.buildService(ai.braw.aicall.help.VideosForegroundService.class, service).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(foreground).getLastForegroundNotification().getSmallIcon());
    }

    /** A microphone-only call (a LIVE_KIT_TYPE other than 1) without camera permission keeps only the microphone in the foreground. */
    @Test
    public void microphoneOnlyCallAsksNoCameraInTheForeground() {
        // No camera permission is granted in this test, and the type is 2.
        Intent service = new Intent(BaseApplication.Companion.getInstance(), ai.braw.aicall.help.VideosForegroundService.class).putExtra("LIVE_KIT_TYPE", 2);
        ai.braw.aicall.help.VideosForegroundService foreground = Robolectric.buildService(ai.braw.aicall.help.VideosForegroundService.class, service).create().startCommand(0, 1).get();
        assertEquals(112233, shadowOf(foreground).getLastForegroundNotificationId());
        // The service type must be the microphone flag alone, with no camera bit combined into it.
        assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, foreground.getForegroundServiceType());
    }
}
