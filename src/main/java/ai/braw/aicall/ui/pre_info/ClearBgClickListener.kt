package ai.braw.aicall.ui.pre_info

import android.view.View
import android.widget.EditText

/**
 * Un-merged from app.subscribe.ClickDispatcher (kind 12, bindClearBgClick on AICallPreFillInfoActivity); target and payload as it passed them.
 */
class ClearBgClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val payload = this.payload
        with(target as AICallPreFillInfoActivity) {
            (payload as EditText?)?.background = null
        }
    }
}
