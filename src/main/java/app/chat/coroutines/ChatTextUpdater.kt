/*
 * Posts text to convertedPath: mode 0 shows pendingPath plus text without storing it, and any
 * other mode appends text to pendingPath first.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

class ChatTextUpdater(private val mode: Int, private val viewModel: ChatViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        if (0 == mode) {
            viewModel.convertedPath.postValue(viewModel.pendingPath + text)
        } else {
            viewModel.pendingPath += text
            viewModel.convertedPath.postValue(viewModel.pendingPath)
        }
    }
}
