package app.chatsetting.broadcast

import ai.braw.common.model.ContactItem
import ai.braw.common.model.displayName
import ai.braw.common.widget.AITitleBar
import app.chat.ChatHelper

// Call forms the chat settings screen's binders use.

/** The contact's display name (ContactItem.displayName()) in call form. */
fun displayName(item: ContactItem): String = item.displayName()

/** The chat helper object itself (its Java form ChatHelper.INSTANCE). */
val ChatHelper.instance: ChatHelper
    get() = this

/** Sets the title bar's right-button action (its onRightClickListener) from an action returning a value. */
fun AITitleBar.setOnRightClickListener(action: () -> Any?) {
    onRightClickListener = { action() }
}
