package ai.braw.aichat.ui.face_trans.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ai.braw.aichat.db.TableFaceTranslationGroup;
import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.aiphone.FreshApp;
import ai.braw.number.ServerLogin;
import app.billing.purchase.PlayBillingClient;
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

// Job 1 of the translate part, face-to-face (the v2 screen the main tab opens): a subscribed user taps talk, the
// call's room is joined (the room views show it connected), a phrase the speech agent (stand-in) hears shows
// with its translation in the conversation, the conversation is kept as a face-translation group and, once the
// screen is left, its messages are kept under that group and show in the history detail.
@RunWith(RobolectricTestRunner.class)
public class NewZalvoNiaActivityTest extends ServerLogin.WithServer {
    @Test
    public void spokenPhraseShowsWithItsTranslationAndIsKept() throws Exception {
        new ServerLogin();
        NewZalvoNiaActivity a = Robolectric.buildActivity(NewZalvoNiaActivity.class).setup().get();
        server.confirmPurchases = true;
        PlayBillingClient.deliverSubsProduct(a.helper, "call_week", "",
                "{\"purchaseToken\":\"store-token\",\"productId\":\"call_week\"}", "ORD-face", false);
        ServerLogin.waitFor(() -> BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());

        a.getMBinding().talkTrans.performClick();
        ServerLogin.waitFor(() -> a.mViewModel.getConnectionState().getValue() == ConnectionState.CONNECTED);
        assertEquals(ConnectionState.CONNECTED, a.mViewModel.getConnectionState().getValue());

        FaceSpeechAgent agent = new FaceSpeechAgent(server);
        String translation = "[" + agent.otherLanguage() + "] good morning";
        agent.speak(a.mViewModel.getLiveKitClient().mainRoom, "good morning");
        ServerLogin.waitFor(() -> a.mViewModel.getTranslationGroup() != null && a.mViewModel.getTranslationGroup().getId() > 0);

        TableFaceTranslationMessage said = a.mViewModel.getMessageList().get(0);
        assertEquals("good morning", said.getMessage());
        assertEquals(translation, said.getMessageTrans());
        RecyclerView list = a.getMBinding().localRecycle;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("good morning", ((TextView) list.getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(translation, ((TextView) list.getChildAt(0).findViewById(R.id.tvTransMessage)).getText().toString().trim());

        List<TableFaceTranslationGroup> kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> a.mViewModel.getRepository().getAllGroup(c));
        assertEquals(1, kept.size());
        assertEquals("good morning||" + translation, kept.get(0).getGroupName());
        assertEquals(ConnectState.CONNECTED, a.mViewModel.getConnectState().getValue());
        assertEquals(android.view.View.VISIBLE, a.getMBinding().split.getVisibility());

        // Leaving the screen (back over the main screen, the exit dialogs: finish()).
        a.finish();
        ServerLogin.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        Intent open = new Intent(a, ZalvoNiaHistoryDetailActivity.class).putExtra("KEY_GROUP_ID", kept.get(0).getGroupId());
        ZalvoNiaHistoryDetailActivity detail = Robolectric.buildActivity(ZalvoNiaHistoryDetailActivity.class, open).setup().get();
        ServerLogin.waitFor(() -> detail.mViewModel.getMessages().getValue() != null);
        assertEquals(1, detail.mViewModel.getMessages().getValue().size());
        assertEquals("good morning", detail.mViewModel.getMessages().getValue().get(0).getMessage());
        assertEquals(translation, detail.mViewModel.getMessages().getValue().get(0).getMessageTrans());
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

    // The language swap (the arrows between the two languages): one tap swaps the stored pair and the two names
    // shown, a second tap swaps them back.
    @Test
    public void swapTapSwapsTheLanguagesAndASecondTapSwapsThemBack() throws Exception {
        FreshApp.reset();
        new ServerLogin();
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(RuntimeEnvironment.getApplication()), "zalvoNiaLocalLangs", "en-US");
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(RuntimeEnvironment.getApplication()), "zalvoNiaRemoteLangs", "es-ES");
        NewZalvoNiaActivity a = Robolectric.buildActivity(NewZalvoNiaActivity.class).setup().get();
        String english = TransLanRegistry.findByLangName("en-US").getLocalName();
        String spanish = TransLanRegistry.findByLangName("es-ES").getLocalName();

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
