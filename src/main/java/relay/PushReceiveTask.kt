package relay

import android.content.Context
import app.callflow.CallController
import app.callflow.PushMessageHandler
import app.network3.ApiService
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body AiFirebaseMessagingService starts for every push: the call pushes (types 250
 * to 252, whose message is looked up by metaData) go to the call controller through
 * PushMessageHandler; other types are handled by the service itself.
 */
class PushReceiveTask(
    private val apiService: ApiService,
    private val handler: CallController,
    private val pushType: Int,
    private val metaData: String,
    private val content: String?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushMessageHandler(handler, pushType, metaData, content, context, null).invokeSuspend(Unit)
    }
}
