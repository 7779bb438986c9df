/*
 * Holds the local and remote language pair, each defaulting to an empty string.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
data class VideoConfig(
    val localLanguage: String = "", //本地语言
    val remoteLanguage: String = "", //远端语言
)
