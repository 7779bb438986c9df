/*
 * Models the rights-list response, with lists defaulting to empty and a derived flag for remaining
 * rights.
 */
package ai.braw.common.model

/**
 * 订阅权益列表
 *
 * @property isSupportFt 云端配置  true系统语言为英文时，支持有选择语言或翻译按钮。 false 不支持有选择语言或翻译按钮
 */
data class SubscribeRightListRes(
    val rightsList: List<RightItem> = emptyList(),
    val activeTypes: List<RightItem> = emptyList(),
    val remainNum: Int = 0,
    val isSupportFt: Boolean = true,
    val fitSysLangConfig: Boolean = true
) {

    /**
     * Only the first type-1 and the first type-9 item in activeTypes are checked, each by its own
     * remainNum; a missing item counts as false.
     */
    val isHaveRemain: Boolean
        get() {
            val headphonesRemain = activeTypes.find { it.isHeadphonesRightType }
                ?.run { remainNum > 0 }?:false
            //聚合权益映射
            val englishRemain = activeTypes.find { it.isEnglishRightType }
                ?.run { remainNum > 0 }?:false
            return headphonesRemain||englishRemain
        }
}
