/*
 * Loads ten messages at offset pageIndex * 10 into ref.element, so pageIndex 2 reads from offset
 * 20; conversation must already be set.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import kotlin.jvm.internal.Ref

class FetchMessagePageCoroutine(
    private val ref: Ref.ObjectRef<Any?>,
    private val viewModel: ChatBotViewModel,) {
    suspend fun run() {
        with(viewModel) {
            val conId = conversation!!.conId
            val start = pageIndex * 10
            ref.element = repository.getMessages(conId, 10, start, false)
        }
    }
}
