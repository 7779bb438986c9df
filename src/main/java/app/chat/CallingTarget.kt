package app.chat

import app.callflow.SendResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block MessageStatusCollector runs with withContext(Dispatchers.IO) for each native relay
 * result: stores the message's new send status (updateMessageStatusTask). The third constructor
 * argument is the Java caller's (always null) completion and is not used.
 */
class CallingTarget(
    private val msgId: Long,
    private val result: SendResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateMessageStatusTask(msgId, result)
    }
}
