/*
 * Two Robolectric tests of the photo-translation screen, run against the test server that
 * ServerLogin.WithServer provides. The first test signs in and stores a local language. It builds
 * the activity and waits for the target language, then feeds a generated PNG in as the gallery's
 * result. It then checks the request body, the overlay texts and the state left at the stream's
 * end. The second test adds a plain view to the zoom layout and sends it a synthetic two-finger
 * spread built by pinch.
 */
package ai.braw.aichat.ui.photo_trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import ai.braw.aichat.model.DetectedTextLine;
import ai.braw.common.widget.zoom.ZoomLayout;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.analytics.EventInfo;
import app.analytics.EventRouter;
import app.util.ConfigStoreKt;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

// A picture picked from the gallery in CalsaToActivity is sent to the
// server (stand-in) as a photo-translation stream; the lines it reads come back translated into the
// target language and are shown over the picture.
@RunWith(RobolectricTestRunner.class)
public class CalsaToActivityTest extends ServerLogin.WithServer {
    @Test
    public void pickedPictureIsTranslatedAndShown() throws Exception {
        // Made before the activity is built, so the login state it sets up is in place when the
        // activity starts.
        new ServerLogin();
        // the local language a face-to-face session left behind: the photo's target
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "zalvoNiaLocalLangs", "es-ES");
        CalsaToActivity a = Robolectric.buildActivity(CalsaToActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalsaToActivity.class)).setup().get();
        // The target language is filled in asynchronously, so this waits for a non-empty name;
        // reading it earlier would leave target empty and break the later comparisons.
        ServerLogin.waitFor(() -> !a.getMViewModel().getTargetLang().getValue().getName().isEmpty());
        String target = a.getMViewModel().getTargetLang().getValue().getName();

        // the gallery hands back a picture
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // A black 320 by 200 RGB image is encoded as PNG in memory, and its bytes are registered
        // for the picked URI so the activity's content resolver can open it.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // The capture button must start an activity for result; the shadow hands back that intent
        // so the test can check it is a pick and answer it.
        a.getMBinding().ivCapture.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers RESULT_OK with the picture's URI as data, as a gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        // Waits until two overlay views sit in the hint frame; they appear only after the stream
        // has delivered its translated lines.
        ServerLogin.waitFor(() -> a.getMBinding().frameZoomHint.getChildCount() == 2);
        // lastBodies keeps the latest JSON body the server received for each path.
        JsonObject sent = server.lastBodies.get("/phone/ai/trans/photo/stream");
        assertFalse(sent.get("photoBase64").getAsString().isEmpty());
        assertEquals(target, sent.get("transLang").getAsString());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((MaskView) a.getMBinding().frameZoomHint.getChildAt(i)).textView.getText().toString());
        }
        List<String> expected = new ArrayList<>();
        // Each expected text is the detected line prefixed with the target in brackets; for a
        // target T and the line "Photo x" the overlay should read "[T] Photo x", in the same order
        // as the views.
        for (DetectedTextLine line : a.getMViewModel().getCalsaToModel().getDetectedTextLines()) {
            expected.add("[" + target + "] " + line.getText());
        }
        assertEquals(expected, shown);
        // The first line echoes the uploaded photoName, which ties the overlay to this request
        // rather than to any other upload.
        assertEquals("[" + target + "] Photo " + sent.get("photoName").getAsString(), shown.get(0));

        // the stream's end: the result counts as shown (playback flag, "shown" event) and the call is dropped
        ServerLogin.waitFor(() -> Boolean.TRUE.equals(a.getMViewModel().isTransPlaying().getValue()));
        assertNull(a.getMViewModel().getUploadCall());
        List<String> tracked = new ArrayList<>();
        // Events waiting to be sent are read from the router's pending list and matched by name.
        for (Object e : EventRouter.pendingEvents) {
            tracked.add(((EventInfo) e).eventName);
        }
        assertTrue(tracked.contains("local_trans_photo_result_show"));
    }

    // A pinch on the preview whose content takes no touches zooms it in: the first finger's down is
    // taken by the zoom layout, so the second finger's events reach it.
    @Test
    public void pinchOnPreviewZoomsIn() throws Exception {
        new ServerLogin();
        CalsaToActivity a = Robolectric.buildActivity(CalsaToActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalsaToActivity.class)).setup().get();
        ZoomLayout zoom = a.getMBinding().zoomLayout;
        View content = new View(a);
        // The content is fixed at 300 by 300 inside the zoom layout; it is a plain View, so it
        // does not take touches itself.
        zoom.addView(content, new FrameLayout.LayoutParams(300, 300));
        // Lets the main looper run layout; without it the content would have no size or position,
        // and the touch point would miss it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(300, content.getWidth());
        int[] at = new int[2];
        content.getLocationInWindow(at);
        // The pinch is centred on the content in window coordinates, because the activity
        // dispatches events in window space.
        float x = at[0] + 150, y = at[1] + 150;
        // The first finger goes down alone; the second joins as pointer index 1 and is encoded
        // into the action with ACTION_POINTER_INDEX_SHIFT.
        a.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, x, y, 100));
        a.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 100));
        // Each finger is 100 px from the centre at the second finger's down, then 150 and then
        // 250, so the span grows from 200 to 300 to 500 and the zoom should rise above 1.
        a.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, x, y, 150));
        a.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, x, y, 250));
        assertTrue("zoom " + zoom.getZoom(), zoom.getZoom() > 1f);
    }

    // One finger (down) or two, half apart left and right of (x, y).
    private static MotionEvent pinch(int action, float x, float y, float half) {
        // Only ACTION_DOWN carries a single pointer; every other action here carries both fingers.
        int n = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits left of the centre and pointer 1 right; with x 150 and half 100 they
            // land at 50 and 250.
            coords[i].x = i == 0 ? x - half : x + half;
            coords[i].y = y;
        }
        // Down and event times are 0, with a 1 by 1 precision and all other fields 0; the test
        // does not rely on timing.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
