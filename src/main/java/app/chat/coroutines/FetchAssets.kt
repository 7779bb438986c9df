/*
 * Requests base resources on the IO dispatcher, then switches to the main dispatcher. A non-null
 * result runs the subscription check and a null result hides loading.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatActivity
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch assets
 */
internal suspend fun FetchAssets(activity: ChatActivity) {
    try {
        val baseRes = withContext(Dispatchers.IO) { requestBaseRes() }

        if (baseRes != null) {
            withContext(Dispatchers.Main) { (SubscriptionCheckCoroutine(activity, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
        } else {
            withContext(Dispatchers.Main) { (HideLoadingCoroutine(activity, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
        }
    } catch (e: Exception) {
        // Failures from the request or from either coroutine end up here, are logged, and take the
        // hide-loading path.
        Logger2.error("AiChat.ChatActivity", "Error fetching assets", e)
        withContext(Dispatchers.Main) { (HideLoadingCoroutine(activity, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
    }
}
