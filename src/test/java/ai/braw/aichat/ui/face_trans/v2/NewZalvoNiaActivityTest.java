package ai.braw.aichat.ui.face_trans.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import ai.braw.aichat.db.TableFaceTranslationGroup;
import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity;
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import app.binding4.MainBindingBase;
import app.format.TimeFormatter;
import ai.braw.number.ServerLogin;
import app.billing.purchase.PlayBillingClient;
import app.brarimex.ChatMode;
import app.brarimex.ConnectState;
import app.brarimex.ConnectionState;
import app.util.ConfigStoreKt;
import app.util.TransLanRegistry;
import com.aiphone.secondphonenumber.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.FaceSpeechAgent;

// Face-to-face (the v2 screen the main screen's face-to-face tab opens): a subscribed
// user taps talk, the call's room is joined (the room views show it connected), three phrases the speech agent
// (stand-in) hears show with their translations in the order said, the talk's clock counts; the conversation is
// kept as a face-translation group named after its last line with the talk's time, and, once the screen is left,
// it shows in the history (the screen's "more" menu) with the talk's length and opens with its messages.
@RunWith(RobolectricTestRunner.class)
public class NewZalvoNiaActivityTest extends ServerLogin.WithServer {
    /** The face-to-face screen as the main screen's face-to-face tab (the bottom bar's second item) opens it. */
    public static NewZalvoNiaActivity openFromMainTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        ((MainBindingBase) main.getMBinding()).bottomNavigation.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return Robolectric.buildActivity(NewZalvoNiaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The screen opened from the main tab, with a subscription bought and the talk started until its room connects. */
    private NewZalvoNiaActivity connectedFromMainTab() throws Exception {
        NewZalvoNiaActivity a = openFromMainTab();
        server.confirmPurchases = true;
        PlayBillingClient.deliverSubsProduct(a.helper, "call_week", "",
                "{\"purchaseToken\":\"store-token\",\"productId\":\"call_week\"}", "ORD-face", false);
        ServerLogin.waitFor(() -> BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        a.getMBinding().talkTrans.performClick();
        ServerLogin.waitFor(() -> a.mViewModel.getConnectionState().getValue() == ConnectionState.CONNECTED);
        return a;
    }

    @Test
    public void spokenPhrasesShowInOrderAndTheTimedTalkIsKeptInTheHistory() throws Exception {
        new ServerLogin();
        NewZalvoNiaActivity a = connectedFromMainTab();
        assertEquals(ConnectionState.CONNECTED, a.mViewModel.getConnectionState().getValue());

        FaceSpeechAgent agent = new FaceSpeechAgent(server);
        String[] said = {"good morning", "how are you", "see you later"};
        for (String phrase : said) {
            agent.speak(a.mViewModel.getLiveKitClient().mainRoom, phrase);
            ServerLogin.waitFor(() -> a.mViewModel.getMessageList().stream().anyMatch(m -> phrase.equals(m.getMessage())));
        }
        ServerLogin.waitFor(() -> a.mViewModel.getTranslationGroup() != null && a.mViewModel.getTranslationGroup().getId() > 0);
        ServerLogin.waitFor(() -> a.mViewModel.getChatTimeLive().getValue() >= 3);

        RecyclerView list = a.getMBinding().localRecycle;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(3, a.mViewModel.getMessageList().size());
        for (int i = 0; i < said.length; i++) {
            String translation = "[" + agent.otherLanguage() + "] " + said[i];
            assertEquals(said[i], a.mViewModel.getMessageList().get(i).getMessage());
            assertEquals(translation, a.mViewModel.getMessageList().get(i).getMessageTrans());
            assertEquals(said[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvMessage)).getText().toString());
            assertEquals(translation, ((TextView) list.getChildAt(i).findViewById(R.id.tvTransMessage)).getText().toString().trim());
        }
        int seconds = a.mViewModel.getChatTimeLive().getValue();
        assertTrue(seconds >= 3);
        assertEquals(TimeFormatter.INSTANCE.formatDuration(seconds), a.getMBinding().time.getText().toString());
        assertEquals(ConnectState.CONNECTED, a.mViewModel.getConnectState().getValue());
        assertEquals(View.VISIBLE, a.getMBinding().split.getVisibility());

        // Leaving the screen (back over the main screen, the exit dialogs: finish()).
        a.finish();
        ServerLogin.waitFor(a::isFinishing);
        List<TableFaceTranslationGroup> kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> a.mViewModel.getRepository().getAllGroup(c));
        assertEquals(1, kept.size());
        assertEquals("see you later||[" + agent.otherLanguage() + "] see you later", kept.get(0).getGroupName());
        assertTrue(kept.get(0).getChatTime() >= seconds);

        // Back on the face-to-face screen: "more", then history; the kept talk is listed and opens.
        NewZalvoNiaActivity again = openFromMainTab();
        again.getMBinding().more.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.history).performClick();
        ZalvoNiaHistoryActivity history = Robolectric.buildActivity(ZalvoNiaHistoryActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        ServerLogin.waitFor(() -> history.getHistoryAdapter().getItemCount() == 1);
        RecyclerView rows = history.getMBinding().recyclerList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        assertEquals(TimeFormatter.INSTANCE.formatDuration(kept.get(0).getChatTime()),
                ((app.ui.binding2.TextItemBaseBinding) androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(0))).time.getText().toString());
        rows.getChildAt(0).performClick();
        ZalvoNiaHistoryDetailActivity detail = Robolectric.buildActivity(ZalvoNiaHistoryDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        ServerLogin.waitFor(() -> detail.mViewModel.getMessages().getValue() != null);
        assertEquals(3, detail.mViewModel.getMessages().getValue().size());
        for (int i = 0; i < said.length; i++) {
            assertEquals(said[i], detail.mViewModel.getMessages().getValue().get(i).getMessage());
        }
    }

    // A sentence's translation streamed in segments (the agent's translate messages, code 3): after the
    // sentence's last segment a new round (index -1) replaces it, and the screen shows the new text once.
    @Test
    public void newTranslationRoundAfterTheLastSegmentShowsOnce() throws Exception {
        FreshApp.reset();
        new ServerLogin();
        NewZalvoNiaActivity a = connectedFromMainTab();

        io.livekit.android.room.Room room = a.mViewModel.getLiveKitClient().mainRoom;
        String[] segments = {
                "{\"index\":0,\"content\":\"Hello\",\"transContent\":\"Hola\",\"isIndexEnd\":true}",
                "{\"index\":-1,\"content\":\"Hello friend\",\"transContent\":\"Hola amigo\"}"};
        for (int i = 0; i < segments.length; i++) {
            com.google.gson.JsonObject m = new com.google.gson.JsonObject();
            m.addProperty("messageCode", 3);
            m.addProperty("messageId", "3#agent-face-round-" + i);
            m.addProperty("sessionId", "face-round");
            m.addProperty("timestamp", System.currentTimeMillis());
            m.addProperty("isUpStream", 0);
            m.addProperty("message", segments[i]);
            room.receiveData(m.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "agent", null);
            ServerLogin.waitFor(() -> true);
        }
        ServerLogin.waitFor(() -> a.mViewModel.getMessageList().stream().anyMatch(m -> "Hola amigo".equals(m.getMessageTrans())));
        assertEquals(1, a.mViewModel.getMessageList().size());
        assertEquals("Hola amigo", a.mViewModel.getMessageList().get(0).getMessageTrans());
    }

    // The subscription check stays in force: without one, talk opens the subscription page and no call is applied for.
    @Test
    public void withoutSubscriptionTalkJoinsNoRoom() throws Exception {
        FreshApp.reset();
        new ServerLogin();
        NewZalvoNiaActivity a = Robolectric.buildActivity(NewZalvoNiaActivity.class).setup().get();
        ServerLogin.waitFor(() -> !BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        a.getMBinding().talkTrans.performClick();
        ServerLogin.waitFor(() -> Boolean.TRUE.equals(a.mViewModel.getShowSubscribe().getValue()));
        assertTrue(a.mViewModel.getShowSubscribe().getValue());
        assertNull(a.mViewModel.getConnectionState().getValue());
        assertNull(a.mViewModel.getLiveKitClient());
        ServerLogin.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertTrue(page.getComponent().getClassName(), page.getComponent().getClassName().startsWith("subscribe."));
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
    }

    // Listen mode (the screen's own mode on opening) sends the charge pause at the listen limit, not at the
    // limit of talk with the button.
    @Test
    public void listenModeSendsTheChargePauseAtTheListenLimit() throws Exception {
        FreshApp.reset();
        new ServerLogin();
        NewZalvoNiaActivity a = connectedFromMainTab();
        assertEquals(ChatMode.LISTEN, a.mViewModel.getChatMode().getValue());
        assertFalse(a.mViewModel.getChargePaused().getValue());
        a.mViewModel.getConfig().setListenCloseTransing(1);
        a.mViewModel.getConfig().setBtnAutoCloseTransing(100);
        a.handleAutoClose(a.mViewModel);
        ServerLogin.waitFor(() -> Boolean.TRUE.equals(a.mViewModel.getChargePaused().getValue()));
        assertTrue(a.mViewModel.getChargePaused().getValue());
    }

    // The languages: a reopened screen shows the stored pair and hands its other language to the text translation
    // (its button); the swap (the arrows between the two languages): one tap swaps the stored pair and the two
    // names shown, a second tap swaps them back.
    @Test
    public void reopenedScreenShowsTheStoredPairAndSwapTapsSwapIt() throws Exception {
        FreshApp.reset();
        new ServerLogin();
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(RuntimeEnvironment.getApplication()), "zalvoNiaLocalLangs", "en-US");
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(RuntimeEnvironment.getApplication()), "zalvoNiaRemoteLangs", "es-ES");
        NewZalvoNiaActivity a = openFromMainTab();
        String english = TransLanRegistry.findByLangName("en-US").getLocalName();
        String spanish = TransLanRegistry.findByLangName("es-ES").getLocalName();
        ServerLogin.waitFor(() -> spanish.contentEquals(a.getMBinding().remoteLangName.getText()));
        assertEquals(english, a.getMBinding().localLangName.getText().toString());
        assertEquals(spanish, a.getMBinding().remoteLangName.getText().toString());
        a.getMBinding().textTrans.performClick();
        Intent text = shadowOf(a).getNextStartedActivity();
        assertEquals("es-ES", text.getStringExtra("param_trans_language_name"));
        TxtTransActivity t = Robolectric.buildActivity(TxtTransActivity.class, text).setup().get();
        assertEquals("es-ES", t.mViewModel.getTargetLanguage().getName());

        a.getMBinding().exchangeLang.performClick();
        ServerLogin.waitFor(() -> spanish.contentEquals(a.getMBinding().localLangName.getText()));
        assertEquals("es-ES", ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(a), "zalvoNiaLocalLangs", ""));
        assertEquals("en-US", ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(a), "zalvoNiaRemoteLangs", ""));
        assertEquals(spanish, a.getMBinding().localLangName.getText().toString());
        assertEquals(english, a.getMBinding().remoteLangName.getText().toString());

        Thread.sleep(600); // taps less than 500 ms apart count as one (the click listener's isFastClick)
        a.getMBinding().exchangeLang.performClick();
        ServerLogin.waitFor(() -> english.contentEquals(a.getMBinding().localLangName.getText()));
        assertEquals("en-US", ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(a), "zalvoNiaLocalLangs", ""));
        assertEquals(english, a.getMBinding().localLangName.getText().toString());
        assertEquals(spanish, a.getMBinding().remoteLangName.getText().toString());
    }
}
