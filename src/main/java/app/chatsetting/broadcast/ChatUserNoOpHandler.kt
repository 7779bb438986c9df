/*
 * Handles a ChatUser by doing nothing, as one shared singleton.
 */
package app.chatsetting.broadcast

import ai.braw.libmessagelist.commons.models.ChatUser

object ChatUserNoOpHandler : (ChatUser) -> Unit {
    override fun invoke(chatUser: ChatUser) {
        // no-op
    }
}
