package notification

import ai.braw.common.model.NumberDetailInfoModel
import android.view.View

/**
 * A number row of the notification page's NumberListAdapter: hands the number to the adapter's
 * listener.
 * Un-merged from app.subscribe.ClickDispatcher (kind 16, bindClick16); target and payload as it
 * passed them.
 */
class NumberRowClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = target as NumberListAdapter
        adapter.listener.invoke(payload as NumberDetailInfoModel)
    }
}
