package app.countrycode

import android.view.View

/**
 * Un-merged from app.subscribe.ClickDispatcher (kind 25, bindContactItemClick on ContactSectionAdapter); target and payload as it passed them.
 */
class ContactItemClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val payload = this.payload
        with(target as ContactSectionAdapter) {
            onItemClick(payload as ContactItem2)
        }
    }
}
