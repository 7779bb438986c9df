package ai.braw.aicall.db

/**
 * Record of one call. id, duration, type, callType and the other var fields can change after
 * construction; areaCode defaults to "1" yet still accepts null.
 */
data class AICallRecord(
    /**
     * ID
     */
    var id: Long = 0,
    val userId: String,
    val number: String,
    /**
     * 国家国别代码
     */
    val areaCode: String? = "1",
    val phoneNumber: String,
    val data: Long,
    /**
     * 通话时长
     */
    var duration: Int = 0,
    /**
     * 通话类型
     */
    var type: Int = 2,
    /**
     * 呼叫类型
     */
    var callType: Int = 3,
    /**
     * 是否已读
     */
    val read: Int = 1,
    /**
     * 联系人名称
     */
    val cachedName: String? = null,
    /**
     * 联系人头像链接
     */
    val cachedPhotoUri: String? = null,
    /**
     * 留言链接
     */
    var voicemailUri: String? = null,
    /**
     * 转接号码
     */
    var callForwardNumber: String? = null,
    /**
     * 当前通话的ID
     */
    var sessionId: String? = null,
    /**
     * 转写状态
     */
    var transcribedRead: Int = 1,
    var ext: String? = null,
    var preIntentExt: String? = null
)
{
    /**
     * The record as the call module (aicall.calls.AiCallManager) writes it: caller = the user id,
     * receiver = the dialled number, time = the call's start; direction is stored as [type] and
     * mode as [callType]. The call's own id (callId / callerId) is kept in [sessionId] when the
     * caller gives no session id; remark has no column.
     */
    constructor(
        callerPhone: String,
        receivePhone: String,
        areaCode: String? = "1",
        phoneNumber: String,
        time: Long,
        direction: Int = 2,
        mode: Int = 3,
        remark: Int = 0,
        callId: String? = null,
        sessionId: String? = null,
        callerId: String? = null
    ) : this(
        userId = callerPhone,
        number = receivePhone,
        areaCode = areaCode,
        phoneNumber = phoneNumber,
        data = time,
        type = direction,
        callType = mode,
        sessionId = sessionId ?: callId ?: callerId
    )
}
