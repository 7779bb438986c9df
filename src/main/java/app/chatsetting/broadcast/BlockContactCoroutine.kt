/*
 * Blocks or unblocks one contact's phone number: it shows the loading flag, runs
 * SettingUpdateCoroutine on the IO dispatcher, hides the flag, logs the outcome and asks the view
 * model to refresh that contact's block status.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import ai.braw.common.model.ContactItem
import app.logging2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockContactCoroutine(
    private val viewModel: ChatSettingViewModel,
    private val contact: ContactItem,
    private val needBlock: Boolean,
) {

    suspend fun run() {
        viewModel.showLoading.value = true
        val target = contact.phone
        // The setting change runs off the main thread, and run() resumes here only once it has
        // finished.
        val result = withContext(Dispatchers.IO) {
            SettingUpdateCoroutine(target, needBlock).run()
        }
        viewModel.showLoading.value = false
        Logger2.info("AiChat.ChatSettingViewModel", "blockTargetNumber needBlock=$needBlock, targetNumber=$target, result=$result")
        ChatSettingViewModel.updateTargetNumberBlockStatus(viewModel, contact)
    }
}
