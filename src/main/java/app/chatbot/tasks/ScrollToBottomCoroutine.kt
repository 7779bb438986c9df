/*
 * Scrolls the message list by Int.MAX_VALUE every 300 ms, with the first tick immediate, until the
 * ticker is cancelled. Any previous ticker is cancelled first, and storing the new one in
 * chatInputPresenter lets a later run or ChatBotLambda cancel it.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotActivity
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker

class ScrollToBottomCoroutine(private val activity: ChatBotActivity) {

    suspend fun run() {
        with(activity) {
            chatInputPresenter?.cancel()
            // Tick every 300 ms, starting immediately
            val ticker = ticker(300L, 0L, mode = TickerMode.FIXED_PERIOD)
            chatInputPresenter = ticker
            for (i in ticker) {
                mBinding.chatView.getMessageListView()?.smoothScrollBy(0, Int.MAX_VALUE)
            }

        }
    }

}
