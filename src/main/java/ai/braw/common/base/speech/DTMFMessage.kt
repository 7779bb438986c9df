/*
 * Holds one DTMF key press with its business type and optional language.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

@Keep
data class DTMFMessage(
    var key: String = "",
    var businessType: String = "",
    var lang: String? = ""
)
