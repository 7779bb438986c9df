/*
 * Only timezone is required; languages default to null and both TTS switches to true.
 */
package ai.braw.aichat.model

data class FaceCallQueryBalanceRes(
    val timezone: String,
    val localLanguage: String? = null,
    val remoteLanguage: String? = null,
    val localTtsSwitch: Boolean = true,
    val remoteTtsSwitch: Boolean = true,
)
