/*
 * A user-selectable option as a nullable title and value pair.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

/**
 * 用户的选项
 */
@Keep
data class PreIntentSelectOption (
    val title: String?,
    val value: String?
) {
    /**
     * A null title or value prints as the text "null".
     */
    override fun toString(): String {
        return "PreIntentSelectOption(title=$title, value=$value)"
    }
}
