/*
 * Filters the face translation history detail's messages by a search text and shows the matches.
 * Each value the flow emits goes through emit, which casts it to String, to search. search empties
 * the activity's adapter, keeps the view model's messages whose text or translation contains the
 * query in any case, stores the lowercased query as the adapter keyword, then either adds the
 * matches or shows the empty view.
 */
package app.zalvonia

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel
import android.view.View
import app.ui.binding2.ChatHistoryBaseBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Search text of the face translation history detail: filters its messages (case-insensitive)
 * (kind 4 of the shrinker-merged app.aicall.ui.SearchDispatcher, moved here).
 */
class HistorySearchCollector(
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        search(value as String)
    }

    fun search(content: String) {
        val self = target
                val host = self as ZalvoNiaHistoryDetailActivity
                // The list is cleared first, so when the view model holds no messages the list
                // stays empty and the empty view keeps its state.
                host.adapter.messages.clear()
                host.adapter.notifyDataSetChanged()
                val msgList = (host.mViewModel as ZalvoNiaHistoryDetailViewModel).messages.value

                if (msgList != null) {
                    val resultList = mutableListOf<TableFaceTranslationMessage>()
                    // For example, query "Hi" matches message "oh hi" or translation "HI there"; a
                    // null translation counts as no match.
                    msgList.forEach { msg ->
                        if (msg.message.lowercase().contains(content.lowercase(), false)
                            || msg.messageTrans?.let { it.lowercase().contains(content.lowercase(), false) } == true
                            ) {
                            resultList.add(msg)
                        }
                    }
                    host.adapter.keyword = content.lowercase()

                    if (resultList.isNotEmpty()) {
                        (host.mBinding as ChatHistoryBaseBinding).emptyView.visibility = View.GONE
                        host.adapter.addMessages(resultList)
                    } else {
                        (host.mBinding as ChatHistoryBaseBinding).emptyView.visibility = View.VISIBLE
                    }
                }
    }
}
