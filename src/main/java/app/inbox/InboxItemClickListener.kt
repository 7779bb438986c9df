/*
 * Opens the screen for a tapped inbox row. The target must be an InboxAdapter with its click
 * listener set, and that listener's fragment supplies the context. The payload must be the row's
 * ChatConversation. Its id picks the screen: 10001 and 10002 go to dedicated activities, and every
 * other id opens ChatActivity for that conversation.
 */
package app.inbox

import ai.braw.aichat.ui.assistant.AILineAssistantWithMessageActivity
import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.right_detail.LanveTorActivity
import ai.braw.libmessagelist.commons.models.ChatConversation
import android.content.Intent
import android.view.View
import app.analytics.EventRouter
import app.logging2.Logger2

/**
 * Un-merged from app.subscribe.ClickDispatcher (kind 19, bindInboxItemClick on InboxAdapter); target and payload as it passed them.
 */
class InboxItemClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val payload = this.payload
        with(target as InboxAdapter) {
            val conversation = payload as ChatConversation
            // The !! throws a NullPointerException when the adapter has no click listener, so no
            // screen opens and no event is logged for that tap.
            val click = clickListener!!
            val conversationId = conversation.conId
            val fragment = click.fragment
            // Built-in conversations open their own screens instead of the chat.
            if (conversationId == 10001L) {
                val ctx = fragment.requireContext()
                ctx.startActivity(Intent(ctx, AILineAssistantWithMessageActivity::class.java))
                EventRouter.instance.trackSimpleEvent("inbox_assistant", null)
            } else if (conversationId == 10002L) {
                EventRouter.instance.trackSimpleEvent("inbox_msn_click", null)
                val ctx = fragment.requireContext()
                ctx.startActivity(Intent(ctx, LanveTorActivity::class.java))
            } else {
                val ctx = fragment.requireContext()
                val id = conversation.conId
                Logger2.log("AiChat.ChatActivity", "start conversationId:$id")
                ChatActivity.start(ctx, id, null)
            }
        }
    }
}
