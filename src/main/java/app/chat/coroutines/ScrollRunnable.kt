/*
 * When run, scrolls the chat message list either to the first position or to the last loaded
 * message.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.chat.ChatViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ChatBaseBinding

class ScrollRunnable(
    private val activity: ChatActivity,
    private val scrollType : Int
):Runnable{
    override fun run() {
        when (scrollType){
            // Type 0 jumps to position 0 with zero offset, without animation.
            0 -> {
                (activity.mBinding as ChatBaseBinding).msgList.let {
                    (it.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            }
            else -> {
                activity.adapter.let {
                    // Any other type smooth-scrolls to the message whose id matches lastLoadedId;
                    // a negative position is skipped and the list stays where it is.
                    val position = it.getMessagePositionById((activity.mViewModel as ChatViewModel).lastLoadedId.toString())
                    if(position >= 0){
                        (activity.mBinding as ChatBaseBinding).msgList.smoothScrollToPosition(position)
                    }
                }
            }
        }
    }
}
