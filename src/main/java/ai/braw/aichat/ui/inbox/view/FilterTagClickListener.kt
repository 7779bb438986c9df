package ai.braw.aichat.ui.inbox.view

import ai.braw.aichat.ui.inbox.model.FilterData
import android.view.View

/**
 * Un-merged from app.subscribe.ClickDispatcher (kind 20, bindClick20 on FilterTagsView); target and payload as it passed them.
 */
class FilterTagClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val payload = this.payload
        with(target as FilterTagsView) {
            FilterTagsView.onTagClick(this, payload as FilterData, v)
        }
    }
}
