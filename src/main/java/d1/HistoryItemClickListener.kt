package d1

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.common.base.adapter.BaseViewHolder
import android.view.View
import app.ui.binding2.TextItemBaseBinding

/**
 * A face-to-face history row: hands the group and its title to the adapter's onItemClick.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 9); owner, payload and extra as it passed them.
 */
class HistoryItemClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val instance = owner as ZalvoNiaHistoryAdapter
        val messageData = payload as TableFaceTranslationGroup
        val viewHolder = extra as BaseViewHolder<*>
        instance.onItemClick?.invoke(messageData, (viewHolder.binding as TextItemBaseBinding).title.text.toString())
    }
}
