/*
 * Config request whose four fields all have defaults; appTpId is parsed from a string when the
 * object is built.
 */
package ai.braw.common.model

import androidx.annotation.Keep

@Keep
data class ConfigReq(
    val cc: String = "US",
    val osTp: Int = 2,
    val appTpId: Int = "1018".toInt(),
    val group: String = "common"
)
