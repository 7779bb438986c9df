package ai.braw.common.base.speech

import androidx.annotation.Keep

/**
 * @description 说话人信息
 */
@Keep
data class SpeakerInfo(
    /**
     * 说话人
     */
    val speakerBy: String? = null
)
