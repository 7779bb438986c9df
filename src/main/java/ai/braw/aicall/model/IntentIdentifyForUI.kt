/*
 * Carries an identified intent for the UI as a messageCode, an intentType and four optional lists
 * that default to null; @Keep stops shrinking from removing it.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
data class IntentIdentifyForUI(
    val messageCode: Int, val intentType: String, val preIntentInfo: List<PreIntentIdentifyForUI>? = null,
    val keyInfo: List<String>? = null,
    val choiceOptions: List<ChoiceOptionBean>? = null,
    val replyItem: List<ChoiceOptionBean>? = null,
)
