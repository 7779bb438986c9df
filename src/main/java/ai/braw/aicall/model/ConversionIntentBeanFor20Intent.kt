/*
 * Data classes for an intent message in which every field has a default, so any missing field
 * yields zero, an empty string or an empty list instead of null.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
data class ConversionIntentBeanFor20Intent(
    val isUpStream: Int = 0,
    val message: MessageBean = MessageBean(),
    val messageCode: Int = 0,
    val messageId: String = "",
    val messageType: Int = 0,
    val sessionId: String = "",
    val timestamp: Long = 0,
    val toUserIdList: List<String> = listOf()
) {
    /**
     * Nested under the outer bean, so message.intent reaches the intent type, choice options and
     * key info.
     */
    @Keep
    data class MessageBean(
        val intentFlag: Int = 0,
        val intent: IntentBean = IntentBean()
    )

    @Keep
    data class IntentBean(
        val intentType: String = "",
        val choiceOptions: List<ChoiceOptionBean> = listOf(),
        val keyCount: String = "",
        val keyInfo: List<String> = listOf()
    )
}
