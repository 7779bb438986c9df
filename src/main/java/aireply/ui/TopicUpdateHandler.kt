/*
 * Applies values pushed to a TopicView, and the kind fixed at construction decides how each value
 * is cast and handled. Topic lists go to the view's adapter. While isShowMoreTopic is set, they
 * are cut to seven entries plus a synthetic "more topics" entry. Typing flags reach the adapter
 * only while the view is selected. A selected topic either expands the list or starts a stream
 * request for that topic and records an analytics event.
 */
package aireply.ui

import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libchatinput.aireply.topic.TopicView
import ai.braw.libchatinput.remote.model.SMSStreamReq
import app.analytics.EventRouter
import app.util.LogUtil
import com.aiphone.secondphonenumber.R

/**
 * Used as the aiCode of the synthetic entry so the selection branch can tell it apart from real
 * topics.
 */
private const val MORE_TOPICS = "moretpocs"

class TopicUpdateHandler(private val receiver: TopicView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind 0: topic list, 1: AI typing state, otherwise: a selected topic
        when (kind) {
            0 -> {
                val data = value as List<PromptData>
                LogUtil.log(
                    receiver.TAG,
                    "isSelect:${receiver.isSelected}" +
                            "  receiver topic size:${data.size}" +
                            ", isShowMoreTopic ${receiver.isShowMoreTopic}" +
                            " adapter: ${receiver.topicAdapter != null}"
                )
                if (receiver.isShowMoreTopic) {
                    val moreTopicData =
                        PromptData(MORE_TOPICS, receiver.resources.getString(R.string.more_topics))
                    // For 10 topics this keeps the first 7 and appends the extra entry, giving 8;
                    // for 5 topics it gives 6. The toMutableList copy leaves the received list
                    // unchanged.
                    val topicList =
                        data.let { if (it.size > 7) it.subList(0, 7) else it }.toMutableList()
                            .run { add(moreTopicData);this }
                    receiver.topicAdapter?.updateList(topicList)
                } else {
                    receiver.topicAdapter?.updateList(data)
                }
            }
            1 -> {
                LogUtil.log(receiver.TAG, "isSelect:${receiver.isSelected}  receiver aiTyping  $value")
                // Flags that arrive while the view is not selected are dropped, not queued.
                if (receiver.isSelected) {
                    receiver.topicAdapter?.let {
                        val aiTyping = value as Boolean
                        // Skips the full adapter refresh when the flag has not changed.
                        if (it.aiTyping != aiTyping) {
                            it.aiTyping = aiTyping
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
                val data = value as PromptData
                if (data.aiCode == MORE_TOPICS) {
                    // With the flag cleared, later topic lists reach the adapter uncut and without
                    // the extra entry.
                    receiver.isShowMoreTopic = false
                    // Falls back to an empty list when the shared topics have no value yet.
                    receiver.topicAdapter?.updateList(receiver.mShareViewModel.topics.value ?: emptyList())
                } else {
                    receiver.mShareViewModel.sendStreamRequest(
                        SMSStreamReq(data.aiCode),
                        "NewTopic"
                    )
                    EventRouter.trackEvent(
                        "ai_chat_tab_write_item", mapOf(
                            "item" to data.aiName
                        )
                    )
                }
            }
        }
    }
}
