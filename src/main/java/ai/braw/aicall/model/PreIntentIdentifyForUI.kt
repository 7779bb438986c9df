/*
 * Immutable call-detection info passed to the UI; only inputType and inputTypeValue are required,
 * and @Keep stops R8/ProGuard from removing or renaming it.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

/**
 * 检测通话时播报的一些信息
 */
@Keep
data class PreIntentIdentifyForUI(
    val inputType: String,
    val inputTypeValue: String,
    val useDTMFModelSend: Boolean = false,  //是否用DTMF发送
    val isAutoReply: Int = 0,  //是否自动回复
    val infoType: String? = null,
) {

    /**
     * Lists all five fields in declaration order; a null infoType prints as "null".
     */
    override fun toString(): String {
        return "PreIntentIdentifyForUI(" +
                "inputType=$inputType, " +
                "inputTypeValue=$inputTypeValue, " +
                "useDTMFModelSend=$useDTMFModelSend, " +
                "isAutoReply=$isAutoReply, " +
                "infoType=$infoType" +
                ")"
    }
}
