package ai.braw.common.model

/**
 * 邀请配置数据类
 * @param invitationCodeShowType 邀请码显示类型 1-显示
 */
data class InvitationConfig(
    val invitationCodeShowType: Int = 1
) {
    /**
     * 是否需要显示邀请文本
     */
    fun needShowInvitationText(): Boolean {
        // Only 1 shows the text. Any other value hides it, and 1 is the default.
        return invitationCodeShowType == 1
    }
}
