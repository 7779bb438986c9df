/*
 * Pairs the other side's and my language codes and names with content, speaker flag and
 * translator.
 */
package ai.braw.common.model

data class ZalvoNiaOptimizeData(
    val otherLanguageTypeCode: String,
    val otherLanguageTypeName: String,
    val meLanaugeTypeCode: String,
    val meLanaugeTypeName: String,
    /**
     * true: 当前语音是 我说的
     */
    val isMe: Boolean,
    val content: String,
    val translator: ZalvoNiaTranslator
)
