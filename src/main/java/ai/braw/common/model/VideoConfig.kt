/*
 * Video gray-release settings: rollout switch, target version, optional whitelist, with defaults.
 */
package ai.braw.common.model

data class VideoConfig(
    // 灰度开关
    val enableGray: Int = 50,
    // 目标版本
    val enableVer: Int = 3500,
    val whitelist: List<String>? = null
)
