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
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.aiphone.secondphonenumber.R;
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
import org.robolectric.annotation.Config;

// The AI call from the app's start (launcher, guide, main screen's records tab): the dial pad types the
// keys' digits, the call button runs the call's start (checks, rate, the server's pre-intent answer)
// into the calling screen, which applies for the call at the server and joins its room with the token;
// the speech settings carry the user's languages, the other side's two lines show with their
// translation, the call page lists them with their times, its keypad button (reached by taps) shows the in-call
// keypad whose keys' tones go into the room once each (the agent confirms each), and after hanging up the record shows in the records tab at once.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the call page shows its lines above the keypad
public class DialPadCallTest extends ServerLogin.WithServer {
    /** Taps the digits on a keypad list laid out as on a phone (the dial pad, the call page's keypad). */
    static void tapKeys(RecyclerView pad, String digits) {
        for (char c : digits.toCharArray()) {
            // the pad laid out as on a phone; a user's taps are apart (each key's tone goes out after 650 ms)
            layOut(pad);
            int index = c == '0' ? 10 : c - '1';
            pad.findViewHolderForAdapterPosition(index).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    /** Lays a list out at a phone's size, drawn (its rows' bindings run), as its rows are seen or tapped. */
    static void layOut(RecyclerView list) {
        for (int frame = 0; frame < 2; frame++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            if (frame == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The non-empty texts of the views shown in a row, in their order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        return texts;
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
        tapKeys(pad.phoneKeyboard, "21255501987");
        pad.phoneKeyboard.findViewHolderForAdapterPosition(11).itemView.performClick(); // the delete key: the last digit goes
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
        CallSpeechAgent agent = new CallSpeechAgent().join(room);
        String[] said = {agent.speak(room, "Hola"), null};
        ServerLogin.runUntil(() -> vm.getTranscriptAdapter().findByResultId(said[0]) != null); // a line at a time
        said[1] = agent.speak(room, "¿Qué tal?");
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
        // The call page lists both lines once, in order (the first above), with their times since the call began.
        RecyclerView chat = callPage.binding.chatList;
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < chat.getChildCount(); i++) // each row drawn whole on the screen, none under another part
            assertTrue("row " + i, chat.getChildAt(i).getHeight() > 0 && chat.getChildAt(i).getGlobalVisibleRect(seen) && seen.height() == chat.getChildAt(i).getHeight());
        assertEquals(2, chat.getChildCount());
        layOut(chat);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < chat.getChildCount(); i++) rows.add(chat.getChildAt(i));
        rows.sort(java.util.Comparator.comparingInt(View::getTop));
        List<String> shown = new ArrayList<>();
        for (View row : rows) shown.add(((TextView) ((ViewGroup) row).getChildAt(0)).getText() + " " + ((TextView) row.findViewById(R.id.text)).getText());
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.toString(), shown.get(0).matches("00:\\d\\d Hola") && shown.get(1).matches("00:\\d\\d ¿Qué tal\\?"));
        // each row shows its time, its line and its translation, each once
        for (int i = 0; i < 2; i++) assertTrue(shownTexts(rows.get(i)).toString(), shownTexts(rows.get(i)).toString().matches("\\[00:\\d\\d, (.+), \\[en-US\\] \\1]"));
        callPage.binding.getKeypadButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the keypad shown and drawn
        assertTrue(callPage.isKeypadVisible());
        RecyclerView keypad = callPage.binding.getPlaceholder().keypadList;
        for (int i = 0; i < 12; i++) assertTrue("key " + i + " laid out", keypad.findViewHolderForAdapterPosition(i).itemView.getHeight() > 0);
        tapKeys(keypad, "159");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // past the app's resend time
        List<String> keys = new ArrayList<>();
        for (LocalParticipant.SentData sent : room.getLocalParticipant().getSentData()) {
            JsonObject m = JsonParser.parseString(new String(sent.getData(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (m.get("messageCode").getAsInt() == 104) keys.add(JsonParser.parseString(m.get("message").getAsString()).getAsJsonObject().get("key").getAsString());
        }
        assertEquals(List.of("1", "5", "9"), keys); // each tone once: the agent confirms it

        screen.hangupButton.performClick();
        CallRecordFragment list = CallRecordListTest.listed(records);
        assertNotNull(list);
        assertEquals("2125550198", ((CallRecordItem) list.getAdapter().records.get(0)).getNumber());
        ServerLogin.runUntil(calling::isFinishing);
        assertTrue(calling.isFinishing());
        assertEquals(Room.State.DISCONNECTED, room.getState());
    }
}
