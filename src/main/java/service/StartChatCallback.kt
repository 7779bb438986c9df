package service

import android.content.Context
import ai.braw.aichat.ui.chat.ChatActivity

/**
 * Opens the chat with targetNumber once the sender number is known. Un-merged from
 * aicall.calls.SwitchLambda (kind 9).
 */
class StartChatCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        invoke(p1 as String)
        return Unit
    }

    fun invoke(s: String) {
        ChatActivity.start(first as Context, second as String, s)
    }
}
