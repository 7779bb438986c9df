/*
 * Config response that holds an optional AppConfig and an optional version, both null by default.
 */
package ai.braw.common.model

import androidx.annotation.Keep

@Keep
data class ConfigRes(
    val config: AppConfig? = null,
    val version: Int? = null
)
