/*
 * Reacts to value updates for a SmartReplyView, with kind choosing which stream an instance
 * serves: reply items (0), prompt items (1), AI content (2), AI typing (3), or last message text
 * (any other). Lists go to onReplyItems and strings go to the String overload of invoke, and both
 * switch on kind again. Only kinds 0, 2 and 3 change the view; the rest only log. The input is
 * cast according to kind, so a value of the wrong type throws ClassCastException.
 */
package app.reply.ui

import ai.braw.libchatinput.aireply.smartreply.SmartReplyView
import android.util.Log
import app.util.LogTags
import app.logging2.Logger2
import kotlin.jvm.internal.Lambda

// kind selects which of the merged observers this instance acts as
class SmartReplyObserver(
    private val view: SmartReplyView,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> {
                onReplyItems(p1 as List<*>)
            }
            2 -> {
                invoke(p1 as String)
                return
            }
            3 -> {
                val receiver = p1 as Boolean
                Log.d(
                    view.TAG,
                    "aiTyping isSelect:" + view.isSelected + "  receiver  " + receiver + " cur:" + view.smartReplyData?.toString()
                )
                // Nothing changes unless the view is selected. A true value clears the adapter's
                // AI content in its typing state. A false value copies the shared model's
                // aiContent (empty if null) into smartReplyData and the adapter, or clears the
                // adapter when there is no smartReplyData.
                if (view.isSelected) {
                    if (receiver) {
                        val adapter = view.adapter
                        if (adapter != null) {
                            adapter.setAiContent("", true)
                        }
                    } else {
                        val smartReplyData = view.smartReplyData
                        if (smartReplyData != null) {
                            val data = view.mShareViewModel.aiContent.value as String?
                            smartReplyData.setAiContent(data ?: "")
                            val adapter2 = view.adapter
                            if (adapter2 != null) {
                                val aiContent = view.mShareViewModel.aiContent.value as String?
                                adapter2.setAiContent(aiContent ?: "", false)
                            }
                        } else {
                            val adapter3 = view.adapter
                            if (adapter3 != null) {
                                adapter3.setAiContent("", false)
                            }
                        }
                    }
                }
            }
            else -> {
                invoke(p1 as String)
                return
            }
        }
        return
    }

    /**
     * Kind 2 pushes the string to the adapter only when the view is selected and already has
     * smartReplyData; every other kind only logs it.
     */
    fun invoke(s: String) {
        when (kind) {
            2 -> {
                Log.d(
                    view.TAG,
                    "aiContent isSelect:" + view.isSelected + " receiver  " + s
                )
                if (view.isSelected) {
                    if (view.smartReplyData != null) {
                        val adapter = view.adapter
                        if (adapter != null) {
                            adapter.setAiContent(s, true)
                        }
                    }
                }
            }
            else -> {
                Log.d(view.TAG, "lastMessageText receiver  " + s)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onReplyItems(items: List<*>) {
        when (kind) {
            0 -> {
                LogTags.chars
                Logger2.debug(
                    view.TAG,
                    "SmartReply isSelect:" + view.isSelected + " Result Receiver " + items
                )
                // An empty list leaves the adapter and lastInput untouched. Otherwise the current
                // input text is recorded before the adapter's items are replaced and fully
                // redrawn.
                if (items.isNotEmpty()) {
                    val input = view.mShareViewModel.inputText.value as String?
                    view.lastInput = input ?: ""
                    val adapter = view.adapter
                    if (adapter != null) {
                        adapter.items = items as List<Nothing>
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                Log.d(
                    view.TAG,
                    "replyPromptItems isSelect:" + view.isSelected + " receiver  " + items
                )
            }
        }
    }
}
