/*
 * Seeds the chat database with one face-translation group and two of its messages, with no server
 * involved. It then checks that the history screen lists the group and that tapping its row starts
 * the detail screen with the group id as KEY_GROUP_ID. Finally it checks that the detail screen
 * loads both messages in insertion order and lays out one child per adapter item. The DAO insert
 * methods are suspend functions, called from Java through runBlocking.
 */
package ai.braw.aichat.ui.face_trans.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.aichat.db.ChatDBModule;
import ai.braw.aichat.db.ChatDatabase;
import ai.braw.aichat.db.TableFaceTranslationGroup;
import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity;
import ai.braw.number.ServerLogin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A kept face-to-face conversation shows in ZalvoNiaHistoryActivity;
// tapping it opens ZalvoNiaHistoryDetailActivity with that group's messages, each drawn in its list.
@RunWith(RobolectricTestRunner.class)
public class ZalvoNiaHistoryTest {
    @Test
    public void keptConversationIsListedAndOpens() throws Exception {
        ChatDatabase db = ChatDBModule.INSTANCE.provideChatDatabase(RuntimeEnvironment.getApplication());
        // The second argument, 42, is the group id that the messages and the started intent's
        // extra both refer to.
        TableFaceTranslationGroup group = new TableFaceTranslationGroup(0L, 42L, 1_700_000_000_000L, 65, "Hello||Hola",
                2, TableFaceTranslationGroup.TYPE_VOICE_TRANS, "", "", "English", "Spanish");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db.faceTranslationGroupDao().insertGroup(group, c));
        for (String[] m : new String[][] {{"Hello", "Hola"}, {"Thanks", "Gracias"}}) {
            TableFaceTranslationMessage msg = new TableFaceTranslationMessage();
            // Each message gets group id 42, so both belong to the group above.
            msg.setGroupId(42L);
            msg.setMessage(m[0]);
            msg.setMessageTrans(m[1]);
            msg.setMessageTye(TableFaceTranslationMessage.TYPE_LOCAL);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db.faceTranslationMessageDao().insertMessage(msg, c));
        }

        ZalvoNiaHistoryActivity history = Robolectric.buildActivity(ZalvoNiaHistoryActivity.class).setup().get();
        // Waits until the history adapter holds the single group.
        ServerLogin.waitFor(() -> history.getHistoryAdapter().getItemCount() == 1);
        RecyclerView list = history.getMBinding().recyclerList;
        // measure and layout give the RecyclerView a 1000 by 4000 size so it creates child views;
        // without a layout pass getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(ZalvoNiaHistoryDetailActivity.class.getName(), open.getComponent().getClassName());
        // 0 is only the default returned when the extra is missing.
        assertEquals(42L, open.getLongExtra("KEY_GROUP_ID", 0));

        ZalvoNiaHistoryDetailActivity detail = Robolectric.buildActivity(ZalvoNiaHistoryDetailActivity.class, open).setup().get();
        ServerLogin.waitFor(() -> detail.mViewModel.getMessages().getValue() != null);
        assertEquals(2, detail.mViewModel.getMessages().getValue().size());
        // Index 1 is the second message inserted, so the list keeps insertion order.
        assertEquals("Gracias", detail.mViewModel.getMessages().getValue().get(1).getMessageTrans());
        // the detail list draws its lines (its layout manager comes from the layout)
        RecyclerView lines = detail.getMBinding().historyRecycler;
        ServerLogin.waitFor(() -> lines.getAdapter().getItemCount() > 0);
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 4000);
        // One child per item: every line has a view after layout.
        assertEquals(lines.getAdapter().getItemCount(), lines.getChildCount());
    }
}
