/*
 * Logs each exception passed in under the ChatViewModel error tag.
 */
package app.chat.coroutines

import app.util.LogTags

object ExceptionLogger : (Exception) -> Unit {
    override fun invoke(msg: Exception) {
        LogTags.error("AiChat.ChatViewModel", msg)
    }
}
