/*
 * Reacts to a popup closing in one of two ways chosen by mode. Modes 0 and 1 treat target as a
 * View and clear its selected state. Any other mode treats target as an AllNumberPopup and
 * restores the inbox fragment behind it.
 */
package app.callrecord;

import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity;
import ai.braw.common.base.fragment.BaseVmDbFragment;

import android.view.View;
import android.widget.PopupWindow;

import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity.Companion;
import app.chat2.InBoxCallback;
import app.ui.binding2.ChatBaseBinding2;
import chat.numberpopup.AllNumberPopup;

import com.aiphone.secondphonenumber.R;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
            case 1:
                // target must match mode, otherwise this cast throws ClassCastException.
                View view2 = (View) obj;
                Companion companion = ZalvoNiaHistoryActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$clickedView");
                view2.setSelected(false);
                return;
            default:
                AllNumberPopup popup = (AllNumberPopup) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
                // The popup's view model is an InBoxCallback whose fragment root is shown again
                // and whose bottom view gets the inbox background.
                BaseVmDbFragment baseVmDbFragment = ((InBoxCallback) popup.getViewModel()).fragment;
                ((ChatBaseBinding2) baseVmDbFragment.getMBinding()).rootView.setVisibility(View.VISIBLE);
                ((ChatBaseBinding2) baseVmDbFragment.getMBinding()).bottomView.setBackgroundResource(R.drawable.bg_inbox);
                return;
        }
    }
}
