package ai.braw.aicall.model

import androidx.annotation.Keep

/**
 * 通话结束
 */
@Keep
data class PreIntentMessage24(
    val finishType: String?,  //getHuman换需模式结束，taskSucceed 普通任务结束，failed 任务失败
    val microphoneStatus: Int = 0  //麦克风状态
) {
    /**
     * These are the known finishType values. finishType is nullable, so null or any other string
     * matches none of them.
     */
    companion object {
        const val FINISH_TYPE_GET_HUMAN = "getHuman" //getHuman换需模式结束
        const val FINISH_TYPE_TASK_SUCCEED = "taskSucceed" // taskSucceed 普通任务结束
        const val FINISH_TYPE_TASK_FAILED = "failed" // failed 任务失败
    }
}
