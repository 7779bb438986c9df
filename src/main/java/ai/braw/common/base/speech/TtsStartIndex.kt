/*
 * Mutable holder for a nullable index that starts at zero.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

@Keep
data class TtsStartIndex(
    var index: Int? = 0
)
