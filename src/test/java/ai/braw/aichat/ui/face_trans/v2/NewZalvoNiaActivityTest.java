package ai.braw.aichat.ui.face_trans.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ai.braw.aichat.db.TableFaceTranslationGroup;
import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.aiphone.FreshApp;
import ai.braw.number.ServerLogin;
import app.billing.purchase.PlayBillingClient;
import app.brarimex.ConnectionState;
import com.aiphone.secondphonenumber.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.FaceSpeechAgent;

// Job 1 of the translate part, face-to-face (the v2 screen the main tab opens): a subscribed user taps talk, the
// call's room is joined, a phrase the speech agent (stand-in) hears shows with its translation in the
// conversation and the conversation is kept as a face-translation group.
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
    }

    // The subscription check stays in force: without one, talk only asks to subscribe and no call is applied for.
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
    }
}
