package session

import ai.braw.common.model.CallInfo

/**
 * Holds the call info of the call in progress, so that CallingActivity can be opened again
 * without its "CALL_INFO" extra (from a notification, after the task was left). The calling
 * screen clears it when it finishes a call (saveCallInfo(null)).
 */
class CallInfoHolder private constructor() {

    @Volatile
    var callInfo: CallInfo? = null
        private set

    fun saveCallInfo(info: CallInfo?) {
        callInfo = info
    }

    companion object {
        private val instance = CallInfoHolder()

        @JvmStatic
        fun getInstance(): CallInfoHolder = instance
    }
}
