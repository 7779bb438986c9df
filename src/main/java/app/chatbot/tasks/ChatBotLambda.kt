/*
 * Applies results delivered to ChatBotActivity as one-argument callbacks, with lambda choosing how
 * result is read: 0 a Boolean refresh flag, 1 a page of messages, 2 one new message, 3 an updated
 * message, and anything else a Boolean scroll flag.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotActivity
import ai.braw.libmessagelist.commons.models.ChatMessage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatBotLambda(
    private val lambda: Int,
    private val chatBotActivity: ChatBotActivity,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (lambda) {
            0 -> {
                with(chatBotActivity) {
                    // Only true stops the pull-to-refresh indicator.
                    if (result as Boolean) mBinding.chatView.ptrLayout?.refreshComplete()
                }

            }

            1 -> {
                with(chatBotActivity) {
                    result as List<ChatMessage>
                    // This is decided before adding, so only a page loaded into an empty adapter
                    // jumps to position 0, the end where addToStart puts new messages.
                    val scrollToBottom = adapter.itemCount == 0
                    adapter.addToEnd(result)
                    if (scrollToBottom) {
                        adapter.layoutManager.scrollToPosition(0)
                        // The jump is repeated after 300 ms on the list view itself, once the
                        // pending layout has had time to run.
                        mBinding.root.postDelayed({
                            mBinding.chatView.getMessageListView()?.scrollToPosition(0)
                        }, 300)
                    }
                    // pendingText is recomputed from the adapter after every add, here and in case
                    // 2.
                    mViewModel.pendingText = adapter.fetchLatestFiveMessagesForChatBot()
                }
            }

            2 -> {
                with(chatBotActivity) {
                    val message = result as ChatMessage
                    adapter.addToStart(message, true)
                    mViewModel.pendingText = adapter.fetchLatestFiveMessagesForChatBot()
                }
            }

            3 -> {
                with(chatBotActivity) {
                    val message = result as ChatMessage
                    adapter.updateMessage(message)
                }
            }

            else -> {
                with(chatBotActivity) {
                    // true starts the repeating scroll; false cancels any running one, then after
                    // 200 ms scrolls to 0, empties the adapter and reloads.
                    if (result == true) {
                        lifecycleScope.launch {
                            ScrollToBottomCoroutine(this@with).run()
                        }
                    } else {
                        chatInputPresenter?.cancel()
                        lifecycleScope.launch {
                            //重新加载数据
                            delay(200)
                            mBinding.chatView.getMessageListView()?.smoothScrollToPosition(0)
                            adapter.clear()
                            mViewModel.loadData()
                        }
                    }
                }
            }
        }
    }
}
