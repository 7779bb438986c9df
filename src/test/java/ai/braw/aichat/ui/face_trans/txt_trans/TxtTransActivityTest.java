/*
 * Runs TxtTransActivity against the server from ServerLogin.WithServer, with Spanish passed as the
 * target language name. Typed text comes back translated as the target name in brackets followed
 * by the input. Tapping the detail icon saves the pair as a face-translation group, whose id the
 * activity exposes through getCurrentRecordId. The second test uses the keyboard callbacks to
 * leave translate mode and enter it again, and checks that no second row is written.
 */
package ai.braw.aichat.ui.face_trans.txt_trans;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.List;

import ai.braw.aichat.db.TableFaceTranslationGroup;
import ai.braw.number.ServerLogin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Text typed in TxtTransActivity is translated by the server (stand-in)
// and shown; opening the detail view keeps the pair in the face-translation group table.
@RunWith(RobolectricTestRunner.class)
public class TxtTransActivityTest extends ServerLogin.WithServer {
    @Test
    public void typedTextIsTranslatedShownAndKept() throws Exception {
        new ServerLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxtTransActivity.class)
                .putExtra("param_trans_language_name", "Spanish");
        TxtTransActivity a = Robolectric.buildActivity(TxtTransActivity.class, intent).setup().get();
        // The name is read from the view model rather than from the extra, so the expected text
        // follows however the extra is resolved.
        String target = a.mViewModel.getTargetLanguage().getName();
        a.getMBinding().edInputText.setText("good morning");
        // The reply format: the target name in brackets, a space, then the input text.
        String expected = "[" + target + "] good morning";
        ServerLogin.waitFor(() -> expected.equals(a.getMBinding().edTranslateText.getText().toString()));
        assertEquals(expected, a.getMBinding().edTranslateText.getText().toString());

        a.getMBinding().ivShowDetail.performClick();
        // The record id is null until the pair has been saved.
        ServerLogin.waitFor(() -> a.getCurrentRecordId() != null);
        // Reads every stored group through the view model's DAO.
        List<TableFaceTranslationGroup> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> a.mViewModel.getFaceTranslationGroupDao().getAllGroup(cont));
        assertEquals(1, rows.size());
        // The stored translated text is the full shown text, bracketed prefix included.
        assertEquals(expected, rows.get(0).getTranslatedText());
    }

    // Back in input mode through the keyboard and out again without an edit: the same pair is kept once.
    @Test
    public void leavingAndReenteringTranslateModeWithoutAnEditKeepsThePairOnce() throws Exception {
        new ServerLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxtTransActivity.class)
                .putExtra("param_trans_language_name", "Spanish");
        TxtTransActivity a = Robolectric.buildActivity(TxtTransActivity.class, intent).setup().get();
        a.getMBinding().edInputText.setText("good evening");
        ServerLogin.waitFor(() -> a.getMBinding().edTranslateText.getText().toString().endsWith("good evening"));
        a.getMBinding().ivShowDetail.performClick();
        ServerLogin.waitFor(() -> a.getCurrentRecordId() != null);
        Long first = a.getCurrentRecordId();

        // A keyboard height report followed by a hide is the path back into input mode and out
        // again.
        a.onKeyboardHeightChanged(600);
        a.onKeyboardHidden();
        ServerLogin.waitFor(() -> !first.equals(a.getCurrentRecordId()));
        List<TableFaceTranslationGroup> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> a.mViewModel.getFaceTranslationGroupDao().getAllGroup(cont));
        // Still one row: the unchanged pair was not stored a second time.
        assertEquals(1, rows.size());
        assertEquals(first, a.getCurrentRecordId());
    }
}
