/*
 * Holds a nullable id, name and lang, each defaulted.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

@Keep
data class DTMFAsk(var id: Int? = 0, var name: String? = "", var lang: String? = "")
