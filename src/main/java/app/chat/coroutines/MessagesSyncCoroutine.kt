/*
 * Runs DeleteMessagesJob on the IO dispatcher for the given message ids.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.messagesSyncCoroutine(
    deleteMessages: List<String?>
){
    withContext(Dispatchers.IO){
        // Null or non-numeric ids are dropped, so ["12", null, "x"] becomes [12].
        DeleteMessagesJob(this@messagesSyncCoroutine,deleteMessages.mapNotNull { it?.toLongOrNull() }).run()
    }
}
