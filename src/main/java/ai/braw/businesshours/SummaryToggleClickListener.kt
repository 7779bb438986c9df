/*
 * Updates the adapter's selected strings when a row is clicked, then redraws the whole list.
 */
package ai.braw.businesshours

import android.view.View

/**
 * Un-merged from app.subscribe.ClickDispatcher (kind 26, bindToggleClick on SummaryOrNumberAdapter); target and payload as it passed them.
 */
class SummaryToggleClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val payload = this.payload
        with(target as SummaryOrNumberAdapter) {
            val item = payload as String
            // With translated set, data is a multi-selection: a click adds the item, or removes it
            // if present; for example, [a] clicked with a gives [].
            if (translated) {
                if (data.contains(item)) {
                    data.remove(item)
                } else {
                    data.add(item)
                }
            } else {
                // Otherwise the selection is single: data is emptied first, so it holds only this
                // item.
                data.clear()
                data.add(item)
            }
            notifyDataSetChanged()
        }
    }
}
