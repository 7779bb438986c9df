/*
 * Builds a CallInfo by calling its Kotlin default-arguments constructor by reflection, then starts
 * CallingActivity with it as the "CALL_INFO" extra. Each test gives its call its own session id
 * and token. The tests wait for the view model to report the room connected and, where lines are
 * needed, for the call record to get a non-zero id, then have CallSpeechAgent speak into the room.
 * They check the connection, the transcript and how it is stored after hanging up, the word
 * coloured in search, that no quality prompt is shown when its probability is zero, and that the
 * search dialog comes back after the screen is re-created.
 */
package ai.braw.aicall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.db.CallDao;
import ai.braw.common.base.speech.AICallTranscript;
import ai.braw.common.model.CallInfo;
import ai.braw.common.base.adapter.BaseViewHolder;
import app.aicall.ui.CallAiDialogFragment;
import app.aicall.ui.CallSearchFragment;
import app.binding.CallingBinding;
import app.binding.TranscriptItemBaseBinding;
import com.aiphone.secondphonenumber.R;
import conversation.CallAiFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The calling screen joins the call's room (LiveKit stand-in) with the call's
// token and opens the microphone, shows a recognized line and the other side's line with its live
// translation (the speech agent's messages in the room), and hanging up leaves the room and leaves the
// call record and its transcript in the call database.
@RunWith(RobolectricTestRunner.class)
public class CallingTest {
    /** A CallInfo for a number, the other fields at their Kotlin defaults (the app builds it in Kotlin). */
    private static CallInfo callInfo(String number) throws Exception {
        // Of all the declared constructors, only Kotlin's synthetic default one ends in a
        // DefaultConstructorMarker parameter, and the first one found is used.
        for (Constructor<?> c : CallInfo.class.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 0 || !p[p.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) continue;
            Object[] a = new Object[p.length];
            int n = 0;
            while (n + (n + 31) / 32 + 1 < p.length) n++;
            int masks = p.length - 1 - n;
            // Primitive parameters get zeros, because a null cannot be unboxed into them and
            // newInstance would throw; any other parameter is left null.
            for (int i = 0; i < p.length - 1 - masks; i++) a[i] = p[i] == int.class ? 0 : p[i] == long.class ? 0L : p[i] == double.class ? 0.0 : p[i] == boolean.class ? false : null;
            // A mask set to -1 has every bit set, so each parameter takes its Kotlin default.
            for (int i = p.length - 1 - masks; i < p.length - 1; i++) a[i] = -1;
            // The first mask is overwritten: ~3 clears bits 0 and 1, so the first two parameters
            // are taken from the array and every other one keeps its default.
            a[p.length - 1 - masks] = ~3; // remoteNumber and areaCode given
            a[0] = number;
            a[1] = "1";
            // The synthetic constructor is not public, so access has to be opened before it can be
            // called.
            c.setAccessible(true);
            return (CallInfo) c.newInstance(a);
        }
        // Reached only when CallInfo has no constructor that ends in a DefaultConstructorMarker.
        throw new AssertionError("no default constructor");
    }

    @Test
    public void hangUpSavesRecordAndTranscript() throws Exception {
        CallInfo info = callInfo("5550123");
        // Session 4711 is what the records and transcript lines are looked up by after hanging up,
        // in string form.
        info.setSessionId(4711L);
        info.setToken("stand-in-4711");
        // English here and Spanish at the other side; with live transcription switched on in the call, the
        // speech settings the app sends into the room once it is connected carry these languages.
        info.setLocalLastLang("en-US");
        info.setRemoteLastLang("es-ES");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallingActivity.class).putExtra("CALL_INFO", info);
        CallingActivity activity = Robolectric.buildActivity(CallingActivity.class, start).setup().get();
        CallingViewModel vm = activity.getViewModel();
        // Live transcription is switched on before the room connects, so the speech settings sent
        // on connecting carry the languages set above.
        vm.getLiveTranscribeLive().setValue(true);
        ai.braw.number.ServerLogin.runUntil(() -> vm.isRoomConnected());
        // The room is read out of the view model's audio controller to check what the call joined
        // with.
        io.livekit.android.room.Room room = ((app.callbacks2.LiveKitAudioController) vm.audioController).getRoom();
        assertEquals(io.livekit.android.room.Room.State.CONNECTED, room.getState());
        assertEquals(vm.getCallInfo().getLivekitUrl(), room.getUrl());
        assertEquals("stand-in-4711", room.getToken());
        assertTrue(room.getLocalParticipant().isMicrophoneEnabled());
        assertEquals(Integer.valueOf(3), vm.getCallStateLive().getValue());
        // The local line is added straight through the view model, with result id r1.
        vm.addRecognizedText("r1", "Hello, how can I help?", true, 1, null);
        // Idling the main looper runs the work that adding the line posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The other side says a line: the speech agent in the room sends its text and translation, and the
        // line shows in the call's transcript with the translation.
        ai.braw.number.ServerLogin.runUntil(() -> vm.getCallRecord() != null && vm.getCallRecord().getId() != 0L);
        // speak returns the result id under which the line shows up in the transcript adapter.
        String said = new stubs.server.CallSpeechAgent().speak(room, "Hola, ¿en qué puedo ayudarle?");
        // The agent translates into the local language of the settings the app sent.
        String translated = "[en-US] Hola, ¿en qué puedo ayudarle?";
        // The line counts once it has a non-zero id as well, not just once it is shown.
        ai.braw.number.ServerLogin.runUntil(() -> {
            AICallTranscript shown = vm.getTranscriptAdapter().findByResultId(said);
            return shown != null && shown.getId() != 0L;
        });
        AICallTranscript shown = vm.getTranscriptAdapter().findByResultId(said);
        assertNotNull(shown);
        assertEquals("Hola, ¿en qué puedo ayudarle?", shown.getText());
        assertEquals(translated, shown.getTranslate());
        ((CallingBinding) activity.mBinding).hangupButton.performClick();

        CallDao dao = vm.getCallDao();
        // AtomicReference carries the worker thread's reads back to the test thread.
        AtomicReference<AICallRecord> record = new AtomicReference<>();
        AtomicReference<List<AICallTranscript>> lines = new AtomicReference<>();
        // Polls up to 50 times, about 100 ms apart, until both lines are stored. Each round idles
        // the main looper and then queries on a worker thread, because Room refuses main-thread
        // queries by default.
        for (int i = 0; i < 50 && (lines.get() == null || lines.get().size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread t = new Thread(() -> {
                // The session id is stored as a string; if several records match, the last one
                // listed is kept.
                for (AICallRecord r : dao.getAllCallRecordList()) if ("4711".equals(r.getSessionId())) record.set(r);
                try {
                    lines.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, cont) -> dao.getCallTranscriptListBySessionId("4711", cont)));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
            t.start();
            t.join();
            Thread.sleep(100);
        }
        assertNotNull(record.get());
        assertEquals("5550123", record.get().getNumber());
        assertEquals(2, lines.get().size());
        for (AICallTranscript line : lines.get()) {
            assertEquals(record.get().getId(), line.getCallRecordId());
            // A line of type 1 that starts with "Hola" must carry the translation; every other
            // line has to be the local one.
            if (line.getType() == 1 && line.getText().startsWith("Hola")) assertEquals(translated, line.getTranslate());
            else assertEquals("Hello, how can I help?", line.getText());
        }
        assertTrue(activity.isFinishing());
        // Hanging up has to finish the screen and leave the room.
        assertEquals(io.livekit.android.room.Room.State.DISCONNECTED, room.getState());
    }

    @Test
    public void searchColoursTheWordFoundInALine() throws Exception {
        CallInfo info = callInfo("5550123");
        // A session id of its own keeps this call's record apart from the other tests' records.
        info.setSessionId(4712L);
        info.setToken("stand-in-4712");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallingActivity.class).putExtra("CALL_INFO", info);
        CallingActivity activity = Robolectric.buildActivity(CallingActivity.class, start).setup().get();
        CallingViewModel vm = activity.getViewModel();
        ai.braw.number.ServerLogin.runUntil(() -> vm.isRoomConnected());
        io.livekit.android.room.Room room = ((app.callbacks2.LiveKitAudioController) vm.audioController).getRoom();
        ai.braw.number.ServerLogin.runUntil(() -> vm.getCallRecord() != null && vm.getCallRecord().getId() != 0L);
        // A Turkish line: lower-cased, its "İ" becomes two characters.
        String said = new stubs.server.CallSpeechAgent().speak(room, "İstanbul'a hoş geldiniz");
        ai.braw.number.ServerLogin.runUntil(() -> vm.getTranscriptAdapter().findByResultId(said) != null);
        // The call page's search tab: typing a word of the line lists it with that word coloured.
        ((CallingBinding) activity.mBinding).diskLayout.getRoot().performClick();
        // Idling 600 ms lets the transcript dialog be shown and drawn before it is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CallAiDialogFragment page = (CallAiDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Transcript");
        // This tab opens the search dialog, found next under the tag "SearchDialogFragment".
        page.binding.tabIconView1.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CallSearchFragment search = (CallSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchDialogFragment");
        search.mBinding.searchInput.setText("geldiniz");
        // Laying the list out binds its first row, which holds the match.
        DialPadCallTest.layOut(search.mBinding.listView);
        RecyclerView.ViewHolder found = search.mBinding.listView.findViewHolderForAdapterPosition(0);
        Spanned shown = (Spanned) ((TranscriptItemBaseBinding) ((BaseViewHolder<?>) found).getBinding()).translateView.getText();
        ForegroundColorSpan[] coloured = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        // Exactly one coloured span, and it covers the word itself.
        assertEquals(1, coloured.length);
        assertEquals("geldiniz", shown.subSequence(shown.getSpanStart(coloured[0]), shown.getSpanEnd(coloured[0])).toString());
        // Tapping the result marks the word in the call page's line.
        found.itemView.performClick();
        // The call page is the transcript dialog's first child fragment.
        CallAiFragment callPage = (CallAiFragment) page.getChildFragmentManager().getFragments().get(0);
        DialPadCallTest.layOut(callPage.binding.chatList);
        Spanned line = (Spanned) ((TextView) callPage.binding.chatList.getChildAt(0).findViewById(R.id.text)).getText();
        BackgroundColorSpan[] marked = line.getSpans(0, line.length(), BackgroundColorSpan.class);
        assertEquals(1, marked.length);
        assertEquals("geldiniz", line.subSequence(line.getSpanStart(marked[0]), line.getSpanEnd(marked[0])).toString());
        ((CallingBinding) activity.mBinding).hangupButton.performClick();
    }

    /** With a prompt probability of 0, calls that end past the time limit never show the quality prompt. */
    @Test
    public void zeroProbabilityNeverShowsQualityPrompt() throws Exception {
        ai.braw.common.base.app.BaseApplication.Companion.getInstance().appConfigProperty()
                .setShowCallQuality(new ai.braw.common.model.ShowCallQualityConfig(-1, 100, 0));
        // Ten calls are run, each with its own session id and token, so a single lucky draw cannot
        // pass the test.
        for (int i = 0; i < 10; i++) {
            CallInfo info = callInfo("5550123");
            info.setSessionId(4720L + i);
            info.setToken("stand-in-" + (4720 + i));
            Intent start = new Intent(RuntimeEnvironment.getApplication(), CallingActivity.class).putExtra("CALL_INFO", info);
            // Each call screen goes through its full lifecycle, up to destroy, where a call ends.
            Robolectric.buildActivity(CallingActivity.class, start).setup().pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every dialog shown during the test is checked, and none may be a bottom sheet.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        }
    }

    @Test
    public void searchIsShownAgainAfterTheProcessWasKilled() throws Exception {
        CallInfo info = callInfo("5550123");
        info.setSessionId(4713L);
        info.setToken("stand-in-4713");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallingActivity.class).putExtra("CALL_INFO", info);
        // The controller is kept so that the first screen's pause, stop, state save and destroy
        // can be driven in order.
        ActivityController<CallingActivity> first = Robolectric.buildActivity(CallingActivity.class, start).setup();
        CallingActivity activity = first.get();
        ai.braw.number.ServerLogin.runUntil(() -> activity.getViewModel().isRoomConnected());
        ((CallingBinding) activity.mBinding).diskLayout.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CallAiDialogFragment page = (CallAiDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Transcript");
        page.binding.tabIconView1.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The system keeps the screen's saved state and re-creates the screen and its dialogs in a new process.
        Bundle saved = new Bundle();
        // The state is saved between stop and destroy, as the system does before it kills the
        // process.
        first.pause().stop().saveInstanceState(saved).destroy();
        // setup(saved) hands the bundle to the new screen's onCreate, and the fragment manager
        // restores its dialogs from it.
        CallingActivity again = Robolectric.buildActivity(CallingActivity.class, start).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CallSearchFragment search = (CallSearchFragment) again.getSupportFragmentManager().findFragmentByTag("SearchDialogFragment");
        assertNotNull(search);
        // The identity check requires the restored search dialog to share the new screen's view
        // model, not to hold one of its own.
        assertTrue(search.getViewModel() == again.getViewModel());
        ((CallingBinding) again.mBinding).hangupButton.performClick();
    }
}
