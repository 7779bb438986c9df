/*
 * Runs the group-SMS limit check on the IO dispatcher, so onResult is invoked there too.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.smsGroupCheckLauncher(toPhones: List<String>, onResult: (Boolean) -> Unit) {
    withContext(Dispatchers.IO) {
        smsGroupCheck(toPhones, onResult)
    }
}
