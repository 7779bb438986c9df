/*
 * Opens the app settings screen from the Me tab after FreshApp.reset and checks where each row
 * leads. It then goes deep into the message signature page: signatures are typed per number, saved
 * to the app's preference store under MESSAGE_SIGNATURE_INFO, read back with Gson, and appended to
 * an outgoing chat text. The app's user object is edited in place and set back on BaseApplication
 * before the screens open, so each screen reads the numbers and expiry the test chose. Each screen
 * is built from the intent its caller really started.
 */
package ai.braw.setting.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ConfigStoreKt;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.PhoneNums;
import ai.braw.common.model.MessageSignatureInfo;
import ai.braw.common.model.UserInfo;
import ai.braw.common.model.phoneDetailRespInfo;
import ai.braw.number.ServerLogin;
import ai.braw.number.autoreply.AutoReplyActivity;
import ai.braw.number.setting.MessageSignatureActivity;
import ai.braw.setting.ui.notification.NotificationSetActivity;
import app.ble.callbacks.MeFragment2;
import app.callflow.NativeChatRelay;
import app.ui.binding2.ProfileBaseBinding;
import com.aiphone.secondphonenumber.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Me tab -> app settings; each row opens its screen (AppSettingClickListener): the
// language picker, the own number's message signature and AI auto-reply, call settings, notifications.
@RunWith(RobolectricTestRunner.class)
public class AppSettingRowsTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        MeFragment2 me = FreshApp.openMeTab();
        // The user signs in and holds one number (at the server and in the app), its plan current.
        ServerLogin s = new ServerLogin();
        // The number is bound at the server first; the app's own copy is added by hand below,
        // after the wait.
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"12015550147\"}");
        ServerLogin.idleUntil(40, 50, () -> false); // the app's own user refresh after its start ends first
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        PhoneNums own = new PhoneNums();
        own.setPhNum("12015550147");
        user.getNumberList().add(own);
        user.setCurrentNumberExpired(false);
        // setUser stores the edited object back on the application, so screens opened after this
        // see the added number.
        BaseApplication.Companion.getInstance().setUser(user);
        ((ProfileBaseBinding) me.mBinding).secondOptionBar.performClick();
        Intent toSettings = shadowOf(me.requireActivity()).getNextStartedActivity();
        assertEquals(AppSettingActivity.class.getName(), toSettings.getComponent().getClassName());
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, toSettings).setup().get();

        // Each entry pairs a row's view id with the activity class its click must start; the loop
        // casts them back to Integer and Class.
        Object[][] rows = {
                {R.id.languageOb, LanguageChangeActivity.class},
                {R.id.messageSignature, MessageSignatureActivity.class},
                {R.id.aiAutoReply, AutoReplyActivity.class},
                {R.id.callSettingOb, CallSettingActivity.class},
                {R.id.notificationSetOb, NotificationSetActivity.class}};
        for (Object[] row : rows) {
            ServerLogin.waitFor(() -> true);
            settings.findViewById((Integer) row[0]).performClick();
            // Taking the next intent after each click also empties the queue, so a row that starts
            // nothing gives null and fails the not-null check named after the expected class.
            Intent opened = shadowOf(settings).getNextStartedActivity();
            assertNotNull(((Class<?>) row[1]).getSimpleName(), opened);
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
            // Only the auto-reply intent is checked for the number; its digits must end with the
            // bound number's ten digits.
            if (row[1] == AutoReplyActivity.class) {
                assertTrue(opened.getStringExtra("auto_replay_number").replaceAll("\\D", "").endsWith("2015550147"));
            }
            if (row[1] == MessageSignatureActivity.class) {
                // The signature page is tested in depth here with the intent it was really given;
                // the count passed is the user's whole number list, own number included.
                signatureSaves(opened, user.getNumberList().size());
            }
        }
    }

    // The signature page reuses its rows while the list scrolls; each number keeps its own signature,
    // as Save stores it.
    @Test
    public void scrolledSignaturesStayWithTheirNumbers() throws Exception {
        MeFragment2 me = FreshApp.openMeTab();
        ServerLogin.idleUntil(40, 50, () -> false);
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        List<MessageSignatureInfo> stored = new ArrayList<>();
        // The twelve numbers run from 12015550110 for i = 0 to 12015550121 for i = 11, and each
        // has Signature i stored beforehand.
        for (int i = 0; i < 12; i++) {
            PhoneNums number = new PhoneNums();
            number.setPhNum("120155501" + (10 + i));
            user.getNumberList().add(number);
            stored.add(new MessageSignatureInfo(number.getPhNum(), false, true, "Signature " + i, null));
        }
        user.setCurrentNumberExpired(false);
        BaseApplication.Companion.getInstance().setUser(user);
        // The signatures are written to the store before the page opens, so the page loads them
        // instead of starting empty.
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(me.requireContext()), "MESSAGE_SIGNATURE_INFO", stored);
        ((ProfileBaseBinding) me.mBinding).secondOptionBar.performClick();
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class,
                shadowOf(me.requireActivity()).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.messageSignature).performClick();
        MessageSignatureActivity page = Robolectric.buildActivity(MessageSignatureActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.info);
        ServerLogin.waitFor(() -> list.getChildCount() > 0);
        // Scrolling to the last row and back makes the list rebind reused row views to other
        // numbers, which is where a signature could move to the wrong number.
        list.scrollToPosition(11);
        ServerLogin.waitFor(() -> true);
        list.scrollToPosition(0);
        ServerLogin.waitFor(() -> true);
        page.findViewById(R.id.tvRight).performClick();

        String saved = (String) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(page), "MESSAGE_SIGNATURE_INFO", "");
        MessageSignatureInfo[] signatures = new com.google.gson.Gson().fromJson(saved, MessageSignatureInfo[].class);
        assertEquals(12, signatures.length);
        // Order and content are checked together: entry i must hold number 120155501 followed by
        // (10 + i), and the text Signature i.
        for (int i = 0; i < 12; i++) {
            assertEquals("120155501" + (10 + i), signatures[i].getPhoneNumber());
            assertEquals("Signature " + i, signatures[i].getMessageSignatureInfo());
        }
    }

    // The signature page lists a row per number; a tap expands one, the typed
    // signature is counted, and Save keeps it (the app's store), so the page shows it again.
    private void signatureSaves(Intent opened, int numbers) throws Exception {
        // A fresh page is built from the same intent each time it is opened, here and again after
        // saving.
        MessageSignatureActivity page = Robolectric.buildActivity(MessageSignatureActivity.class, opened).setup().get();
        RecyclerView list = page.findViewById(R.id.info);
        // The own number was added last, so its row is the last child once all the numbers are
        // bound.
        ServerLogin.waitFor(() -> list.getChildCount() == numbers);
        assertEquals(numbers, list.getChildCount());
        View row = list.getChildAt(numbers - 1);
        assertTrue(((TextView) row.findViewById(R.id.phoneNumber)).getText().toString().replaceAll("\\D", "").endsWith("2015550147"));
        // Tapping the top view expands the row; the wait below ends when the row's edit field
        // shows.
        row.findViewById(R.id.topView).performClick();
        ServerLogin.waitFor(() -> list.getChildAt(numbers - 1).findViewById(R.id.appCompatEditText).isShown());
        // The row is read again after the wait because expanding may rebind it to a different
        // view.
        row = list.getChildAt(numbers - 1);
        ((EditText) row.findViewById(R.id.appCompatEditText)).setText("Sent from my second line");
        // The counter shows the typed length: Sent from my second line is 24 characters.
        assertEquals("24", ((TextView) row.findViewById(R.id.size)).getText().toString());
        // The switch turns the signature on, which the saved JSON must show as
        // openMessageSignature true.
        row.findViewById(R.id.ivSwitch).performClick();
        page.findViewById(R.id.tvRight).performClick();
        assertTrue(page.isFinishing());
        String saved = (String) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(page), "MESSAGE_SIGNATURE_INFO", "");
        // Both the text and the on flag are matched as raw JSON fragments in the stored string.
        assertTrue(saved, saved.contains("\"messageSignatureInfo\":\"Sent from my second line\"") && saved.contains("\"openMessageSignature\":true"));
        MessageSignatureActivity again = Robolectric.buildActivity(MessageSignatureActivity.class, opened).setup().get();
        RecyclerView list2 = again.findViewById(R.id.info);
        ServerLogin.waitFor(() -> list2.getChildCount() == numbers);
        // A second page built from the same intent must load the saved text into the last row.
        assertEquals("Sent from my second line", ((EditText) list2.getChildAt(numbers - 1).findViewById(R.id.appCompatEditText)).getText().toString());

        // A text sent from that number goes out with the signature under it (to the edge client, the
        // app's channel for texts, which can't load here: the test says it is connected).
        FreshApp.useThisAppsChatDatabase();
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        user.setCreditNum("10");
        phoneDetailRespInfo detail = new phoneDetailRespInfo();
        detail.setPhNum("12015550147");
        user.getPhoneDetailList().add(detail);
        FreshApp.addChatUser(user.getUserId(), "12015550147");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivity.createIntent(page, "15550002222", "12015550147")).setup().get();
        // The send is tried only once the chat's view model has its conversation, which is waited
        // for in idle steps.
        ServerLogin.idleUntil(100, 50, () -> ((ChatViewModel) chat.getMViewModel()).conversation != null);
        BaseApplication.Companion.getInstance().isEdgeConnected().setValue(true);
        ((EditText) chat.findViewById(R.id.aurora_et_chat_input)).setText("Hello there");
        chat.findViewById(R.id.aurora_menuitem_ib_send).performClick();
        ServerLogin.idleUntil(100, 50, () -> NativeChatRelay.instance != null && !NativeChatRelay.instance.sentMessages.isEmpty());
        // The content must be the typed text, a line of twelve dashes, then the signature, joined
        // by newlines; only the first recorded message is read.
        assertEquals("Hello there\n------------\nSent from my second line", NativeChatRelay.instance.sentMessages.values().iterator().next().getContent());
    }
}
