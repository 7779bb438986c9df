/*
 * Wraps one nullable IntentRecognitionRes as result, kept by @Keep.
 */
package ai.braw.common.model

import androidx.annotation.Keep

@Keep
data class IntentRecognitionResResult(var result: IntentRecognitionRes?)
