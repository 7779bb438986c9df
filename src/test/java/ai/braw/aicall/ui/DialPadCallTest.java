package ai.braw.aicall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ai.braw.aicall.record.CallRecordItem;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.binding.CallDialBaseBinding;
import app.binding.CallingBinding;
import app.binding4.MainBindingBase;
import app.callrecord.AiCallRecordFragment;
import app.callrecord.CallRecordFragment;
import app.callrecord.CallRecordListTest;
import app.util.ConfigStoreKt;
import app.util.DataStoresKt;
import conversation.CallAiFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.livekit.android.room.Room;
import io.livekit.android.room.participant.LocalParticipant;
import stubs.server.CallSpeechAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The AI call from the app's start (launcher, guide, main screen's records tab): the dial pad types the
// keys' digits, the call button runs the call's start (checks, rate, the server's pre-intent answer)
// into the calling screen, which applies for the call at the server and joins its room with the token;
// the speech settings carry the user's languages, the other side's two lines show with their
// translation, the call page's keypad button (reached by taps) shows the in-call keypad whose two digits go
// into the room, and after hanging up the record shows in the records tab at once.
@RunWith(RobolectricTestRunner.class)
public class DialPadCallTest extends ServerLogin.WithServer {
    /** Taps the digits on a keypad list laid out as on a phone (the dial pad, the call page's keypad). */
    static void tapKeys(RecyclerView pad, String digits) {
        for (char c : digits.toCharArray()) {
            // the pad laid out as on a phone; a user's taps are apart (each key's tone goes out after 650 ms)
            for (int frame = 0; frame < 2; frame++) { // laid out and drawn (its keys' bindings run), then tapped
                pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                pad.layout(0, 0, 1080, 1920);
                if (frame == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            int index = c == '0' ? 10 : c - '1';
            pad.findViewHolderForAdapterPosition(index).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    @Test
    public void dialCallAndRecordShows() throws Exception {
        FreshApp.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ServerLogin login = new ServerLogin();
        // From the launcher: the guide walked to its end, then the next launch opens the main screen.
        MainActivity main = FreshApp.mainFromLauncher();
        ai.braw.common.model.UserInfo user = BaseApplication.Companion.getInstance().getUser();
        user.setCreditNum("10");
        // The user's translation languages (settings): English here, Spanish at the other side.
        DataStoresKt.putPreference(ConfigStoreKt.getDataStore2(app), "TRANS_LOCAL_LAN_NAME_2", "en-US");
        DataStoresKt.putPreference(ConfigStoreKt.getDataStore2(app), "TRANS_LAN_NAME_2", "es-ES");
        // The app's edge connection (its native messaging client) reports connected.
        new app.network2.EdgeConnectionListener().onConnected();
        // The user's AI number, bound at the server as the number picker binds it.
        login.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"15551230000\"}");
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        AiCallRecordFragment records = (AiCallRecordFragment) nav.getHomeItems()[0].page;
        records.getMBinding().avatarImage.performClick();
        Intent toDial = shadowOf(main).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), toDial.getComponent().getClassName());

        CallActivity dial = Robolectric.buildActivity(CallActivity.class, toDial).setup().get();
        CallDialBaseBinding pad = (CallDialBaseBinding) dial.mBinding;
        ServerLogin.runUntil(() -> !((CallViewModel) dial.getVM()).getSelectedNumber().isEmpty());
        assertEquals("15551230000", ((CallViewModel) dial.getVM()).getSelectedNumber());
        tapKeys(pad.phoneKeyboard, "2125550147");
        assertEquals("2125550147", CallDialNamesKt.getText(pad.phoneNumberText).toString());
        pad.phoneKeyboard.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tapKeys(pad.phoneKeyboard, "2125550198");
        assertEquals("2125550198", CallDialNamesKt.getText(pad.phoneNumberText).toString());
        pad.callBtn.performClick();
        Intent[] toCall = new Intent[1];
        ServerLogin.idleUntil(200, 25, () -> (toCall[0] = shadowOf(dial).getNextStartedActivity()) != null);
        assertNotNull(toCall[0]);
        assertEquals(CallingActivity.class.getName(), toCall[0].getComponent().getClassName());

        CallingActivity calling = Robolectric.buildActivity(CallingActivity.class, toCall[0]).setup().get();
        CallingViewModel vm = calling.getViewModel();
        ServerLogin.runUntil(vm::isRoomConnected);
        Room room = ((app.callbacks2.LiveKitAudioController) vm.audioController).getRoom();
        JsonObject cdr = server.users.get(user.getUserId()).cdrs.get(0);
        assertEquals("stand-in-" + cdr.get("cdrId").getAsString(), room.getToken());
        assertEquals("en-US", CallSpeechAgent.localLanguage(room));

        ServerLogin.runUntil(() -> vm.getCallRecord() != null && vm.getCallRecord().getId() != 0L);
        CallSpeechAgent agent = new CallSpeechAgent();
        String[] said = {agent.speak(room, "Hola"), agent.speak(room, "¿Qué tal?")};
        ServerLogin.runUntil(() -> {
            for (String line : said) {
                ai.braw.common.base.speech.AICallTranscript shown = vm.getTranscriptAdapter().findByResultId(line);
                if (shown == null || shown.getTranslate() == null) return false;
            }
            return true;
        });
        assertEquals("[en-US] Hola", vm.getTranscriptAdapter().findByResultId(said[0]).getTranslate());
        assertEquals("[en-US] ¿Qué tal?", vm.getTranscriptAdapter().findByResultId(said[1]).getTranslate());

        // The call screen's bar opens the call page (the transcript dialog), whose keypad button shows the keypad.
        CallingBinding screen = (CallingBinding) calling.mBinding;
        screen.diskLayout.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Fragment page = calling.getSupportFragmentManager().findFragmentByTag("Transcript");
        CallAiFragment callPage = (CallAiFragment) page.getChildFragmentManager().getFragments().get(0);
        callPage.binding.getKeypadButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the keypad shown and drawn
        assertTrue(callPage.isKeypadVisible());
        tapKeys(callPage.binding.getPlaceholder().keypadList, "12");
        List<String> keys = new ArrayList<>();
        ServerLogin.runUntil(() -> {
            keys.clear();
            for (LocalParticipant.SentData sent : room.getLocalParticipant().getSentData()) {
                JsonObject m = JsonParser.parseString(new String(sent.getData(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (m.get("messageCode").getAsInt() == 104) {
                    String key = JsonParser.parseString(m.get("message").getAsString()).getAsJsonObject().get("key").getAsString();
                    if (!keys.contains(key)) keys.add(key);
                }
            }
            return keys.size() == 2;
        });
        assertEquals(List.of("1", "2"), keys);

        screen.hangupButton.performClick();
        CallRecordFragment list = CallRecordListTest.listed(records);
        assertNotNull(list);
        assertEquals("2125550198", ((CallRecordItem) list.getAdapter().records.get(0)).getNumber());
        ServerLogin.runUntil(calling::isFinishing);
        assertTrue(calling.isFinishing());
        assertEquals(Room.State.DISCONNECTED, room.getState());
    }
}
