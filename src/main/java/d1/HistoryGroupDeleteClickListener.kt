package d1

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The delete item of a face-to-face history popup: deletes the group and removes its row.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 8); owner, payload and extra as it passed them.
 */
class HistoryGroupDeleteClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = owner as ZalvoNiaHistoryActivity
        val model = payload as TableFaceTranslationGroup
        val popupWindow = extra as PopupWindow
        val mViewModel = activity.mViewModel
        // The delete runs in the background while the row is removed from the list right
        // away.
        mViewModel.viewModelScope.launch { mViewModel.deleteGroupCoroutine(model) }
        val adapter = activity.historyAdapter
        // The index must be read before remove, because notifyItemRemoved needs the old
        // position.
        val indexOf = adapter.items.indexOf(model)
        adapter.items.remove(model)
        adapter.notifyItemRemoved(indexOf)
        // Once the last group is gone, listLayout is made visible.
        if (activity.historyAdapter.items.size == 0) {
            activity.mBinding.listLayout.visibility = View.VISIBLE
        }
        popupWindow.dismiss()
    }
}
