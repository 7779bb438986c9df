/*
 * Holds a DTMF key press with its business type and optional language.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
data class DTMFMessage (
    var key: String = "",
    var businessType: String = "",
    var lang: String? = ""
    )
