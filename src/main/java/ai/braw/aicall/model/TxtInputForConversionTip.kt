/*
 * Carries text input type and format for a session; only sessionId is non-null.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
data class TxtInputForConversionTip(
    val inputType: String?,
    val txtType: String?,
    val txtTypeMultilingual: String?,
    val txtFormat: String?,
    val sessionId: String,
)
