/*
 * Immutable record pairing a result id with an index and a time.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

@Keep
data class TtsPlayStartInfo (
    val resultId:String,
    val index: Int,
    val time:Long,
)
