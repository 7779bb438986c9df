/*
 * Carries several answer items with their answer type and a mutable message code.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

/**
 * 多条内容
 */
@Keep
data class PreIntentMessage21(
    val answers: List<CollectInfo>,
    val answersType: String?,
    var messageCode: Int
) {
    /**
     * Prints all three fields in declaration order, with each answer rendered by its own toString.
     */
    override fun toString(): String {
        return "PreIntentMessage21(" +
                "answers=$answers, " +
                "answersType=$answersType, " +
                "messageCode=$messageCode" +
                ")"
    }
}
