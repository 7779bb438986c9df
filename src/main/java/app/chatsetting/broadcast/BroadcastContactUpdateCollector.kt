package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel
import androidx.lifecycle.viewModelScope
import chatsetting.BroadcastContactRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging2.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Contact update (phone, display name) seen by the broadcast member list: reloads it on IO
 * (kind 2 of the shrinker-merged app.aicall.ui.SearchDispatcher, moved here).
 */
class BroadcastContactUpdateCollector(
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onContactUpdated(value as Pair<*, *>)
    }

    fun onContactUpdated(n: Pair<*, *>) {
        // The pair must hold two non-null Strings, or the cast throws.
        val phone = n.first as String
        val displayName = n.second as String
        Logger2.log(
            "AiChat.ChatSettingViewModel",
            "contactUpdateSharedFlow collect displayName=$displayName phone=$phone threadName:${Thread.currentThread().name}"
        )
        // The name and phone only reach the log; the list reloads on the IO dispatcher without them.
                val host = target as ChatBroadCastContactViewModel
                host.viewModelScope.launch(Dispatchers.IO, block = BroadcastContactRefresh(host))
    }
}
