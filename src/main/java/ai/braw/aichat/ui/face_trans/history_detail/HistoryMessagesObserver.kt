/*
 * Takes the message list loaded for the face translation history detail and updates
 * ZalvoNiaHistoryDetailActivity: a non-empty list hides the empty view and is added to the
 * activity's adapter, while a null or empty list shows the empty view instead.
 */
package ai.braw.aichat.ui.face_trans.history_detail

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import android.view.View
import app.ui.binding2.ChatHistoryBaseBinding
import kotlin.jvm.internal.Lambda

/**
 * Messages of the face translation history detail, handed to its list
 * (kind 20 of the shrinker-merged app.callbacks2.CallbackHandler, moved here).
 */
class HistoryMessagesObserver(
    val liveDataLike2: Any
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * The argument must be a List or null, or the cast throws; the result is always Unit.
     */
    override fun invoke(p1: Any?): Any {
        onListLoaded(p1 as List<*>?)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun onListLoaded(list: List<*>?) {
                if (list != null && list.isNotEmpty()) {
                    val activity = liveDataLike2 as ZalvoNiaHistoryDetailActivity
                    (activity.mBinding as ChatHistoryBaseBinding).emptyView.setVisibility(View.GONE)
                    activity.adapter.addMessages(list)
                } else {
                    (liveDataLike2 as ZalvoNiaHistoryDetailActivity).mBinding.let {
                        (it as ChatHistoryBaseBinding).emptyView.setVisibility(View.VISIBLE)
                    }
                }
    }
}
