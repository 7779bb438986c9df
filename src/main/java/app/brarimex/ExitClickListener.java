/*
 * Handles the exit button of the face session screen. A first press only switches the chat back to
 * listen mode. Later presses either finish the activity at once or ask for confirmation first. The
 * confirmation dialog is skipped for sessions of ten seconds or less, for one record or none, and
 * once the stored don't-remind preference is true.
 */
package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;
import ai.braw.common.widget.DialogInfo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.aicall.ui.ActionDispatcher;
import app.chat.coroutines.ToggleSelectListener;
import app.dialog.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.ItemBaseBinding;
import app.util.ConfigStoreKt;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

public final class ExitClickListener implements View.OnClickListener {
    public final NewZalvoNiaActivity activity;
    /**
     * Wall-clock time in milliseconds when the session began; onClick subtracts it from the
     * current time to get the session length.
     */
    public final long startTime;

    public ExitClickListener(NewZalvoNiaActivity newZalvoNiaActivity, long j) {
        this.activity = newZalvoNiaActivity;
        this.startTime = j;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = NewZalvoNiaActivity.DEFAULT_STATE;
        NewZalvoNiaActivity newZalvoNiaActivity = this.activity;
        Intrinsics.checkNotNullParameter(newZalvoNiaActivity, "this$0");

        Object listenMode = ((NewZalvoNiaViewModel) newZalvoNiaActivity.getMViewModel()).chatMode.getValue();
        ChatMode listenMode2 = ChatMode.LISTEN;

        // Any mode other than LISTEN, null included, is changed to LISTEN and the click ends
        // there. postValue delivers the value later on the main thread, so the mode still reads as
        // before right after this call.
        if (listenMode != listenMode2) {
            ((NewZalvoNiaViewModel) newZalvoNiaActivity.getMViewModel()).chatMode.postValue(listenMode2);
            return;
        }

        // Whole seconds, truncated: a session started 10,900 ms ago gives 10 and still exits
        // without a dialog, while 11,000 ms gives 11.
        long currentTime = (System.currentTimeMillis() - this.startTime) / 1000L;
        if (currentTime <= 10 || ((NewZalvoNiaViewModel) newZalvoNiaActivity.getMViewModel()).records.size() <= 1) {
            newZalvoNiaActivity.finish();
        } else {
            // The preference defaults to false, so the dialog keeps showing until the stored flag
            // becomes true.
            if (((Boolean) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(newZalvoNiaActivity), "dont_remind_exit_session_2", Boolean.FALSE)).booleanValue()) {
                newZalvoNiaActivity.finish();
            } else {
                DialogInfo dialogInfo = new DialogInfo(ViewUtilsKt.getStringRes(R.string.face_exit_dialog_title), null, ViewUtilsKt.getStringRes(R.string.face_exit_dialog_hint), false, null, ViewUtilsKt.getStringRes(R.string.cancel), ViewUtilsKt.getStringRes(R.string.tran_auto_close_btn), null, null, null, null, null, null, null, null, false, false, false, 262042, null);

                // The dialog body is this inflated layout. Its toggle flips its own selection on
                // click, and the dispatcher receives the same binding.
                ItemBaseBinding b = (ItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(newZalvoNiaActivity), R.layout.layout_face_dont_remind, null, false);

                b.dontRemindToggle.setOnClickListener(new ToggleSelectListener(b, 1));
                ActionDispatcher dispatcher = new ActionDispatcher(newZalvoNiaActivity, 7, b);

                DialogHelper.showDialogWithView(newZalvoNiaActivity, dialogInfo, b.contentLayout, dispatcher, 4);
            }
        }
    }
}
