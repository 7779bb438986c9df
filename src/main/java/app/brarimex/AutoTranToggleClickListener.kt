package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import android.view.View
import android.widget.PopupWindow

/**
 * The auto-translate row of the face-to-face menu (ZalvoNiaClickListener): flips the view model's
 * auto-translate flag, shows its check mark to match and closes the menu.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 10); owner, payload and extra as it passed
 * them. The flag is the view model's autoTranEnabled (as the menu reads it).
 */
class AutoTranToggleClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = owner as NewZalvoNiaActivity
        val rootView = payload as View
        val popupWindow = extra as PopupWindow
        val mViewModel = activity.mViewModel
        // Each click flips the stored flag, and the view follows it, so two clicks restore
        // the first state.
        mViewModel.autoTranEnabled = !mViewModel.autoTranEnabled
        rootView.visibility = if (mViewModel.autoTranEnabled) View.VISIBLE else View.GONE
        popupWindow.dismiss()
    }
}
