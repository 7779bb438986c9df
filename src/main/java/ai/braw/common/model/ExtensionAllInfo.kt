package ai.braw.common.model

/**
 * 推广者 + 被邀请人信息
 */
data class ExtensionAllInfo(val me: ExtensionInfo, val other: ExtensionInfo)
