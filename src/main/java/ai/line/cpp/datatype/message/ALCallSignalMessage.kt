/*
 * Call-signalling message, stamped msgType 8 at construction. The caller and target numbers are
 * private longs where 0 means unset. When unset, their readers fall back to the sender info or to
 * keys parsed from the inherited JSON content. The int flag is a bit set, and each mask in the
 * companion is exposed as one boolean property. The companion's isCallInviteMessageFromPgs checks
 * any base message for a call invite (callSignalType 1) whose PGS bit is set.
 */
package ai.line.cpp.datatype.message

import org.json.JSONException
import org.json.JSONObject

class ALCallSignalMessage : ALMessage() {
    private var agoraFlag = 0
    private var agoraAppToken: String = ""
    private var agoraChannelId: String = ""
    private var agoraUid: String? = null
    var agoraPacProxyUid = ""
    var callSignalType = 0
    private var callerPhoneNumber: Long = 0
    var clientEndCallReason = ""
    var deviceId: String? = null
    var flag = 0
    var flag2 = 0
    var groupId: Long = 0
    var isComeFromBackground = false
    var newProcessFlag = 0
    var nodeId = 0
    var remoteAddressId: Long = 0
    var sessionId: Long = 0
    var sessionOwnerId: Long = 0
    var streamId: Long = 0
    var streamOwnerId: Long = 0
    private var targetPhoneNumber: Long = 0

    fun GetAgoraAppToken(): String = agoraAppToken

    fun GetAgoraChannelId(): String = agoraChannelId

    fun GetAgoraFlag(): Int = agoraFlag

    fun GetAgoraUid(): String? = agoraUid

    fun GetNewProcessFlag(): Int = newProcessFlag

    /**
     * A nonzero callerPhoneNumber is returned as its decimal string. At 0 the number is built from
     * content: pncc, pnac and pnrm concatenated when pnrm exists, else k2, else empty. A missing
     * pncc or pnac, or content that is not JSON, throws JSONException and yields an empty string.
     */
    val callInviteLocalNumber: String get() {
        if (callerPhoneNumber == 0L) {
            return if (content == null) "" else try {
                val contentJson = JSONObject(content ?: "")
                if (contentJson.has("pnrm")) {
                    contentJson.getString("pncc") +
                            contentJson.getString("pnac") +
                            contentJson.getString("pnrm")
                } else {
                    if (contentJson.has("k2")) {
                        contentJson.getString("k2")
                    } else ""
                }
            } catch (e: JSONException) {
                ""
            }
        }

        return callerPhoneNumber.toString()
    }

    /**
     * Same fallback scheme as callInviteLocalNumber, but content's dispname wins over k1. A
     * nonzero targetPhoneNumber such as 42 is returned as "42" without reading content.
     */
    val callInviteRemoteNumber: String get() {
        if (targetPhoneNumber == 0L) {
            return if (content == null) "" else try {
                val contentJson = JSONObject(content ?: "")
                if (contentJson.has("dispname")) {
                    contentJson.getString("dispname")
                } else {
                    if (contentJson.has("k1"))
                        contentJson.getString("k1")
                    else ""
                }
            } catch (e: JSONException) {
                ""
            }
        }
        return targetPhoneNumber.toString()
    }

    /**
     * Unlike callInviteLocalNumber, an unset number falls back to the sender info rather than
     * content, and gives null when senderInfo is null.
     */
    fun getCallerPhoneNumber(): String? = if (callerPhoneNumber == 0L) senderInfo?.phoneNumber
    else callerPhoneNumber.toString()

    /**
     * Each flag property widens flag to Long and tests one mask bit. For flag 0x48, isFromPgs and
     * isVoicemailEnable are true while isGroupCallInvitation is false.
     */
    val isCallFreeShowAd: Boolean get() = flag.toLong() and IS_FREE_CALL_SET_MASK != 0L

    val isFromPgs: Boolean get() = flag.toLong() and IS_FROM_PGS_MASK != 0L

    val isGroupCallInvitation: Boolean get() = flag.toLong() and CALLTYPE_SET_MASK != 0L

    val isPgsSetG729Codec: Boolean get() = flag.toLong() and IS_PGS_SET_G729_MASK != 0L

    val isPstnChangeToFreecall: Boolean get() = flag.toLong() and IS_PSTN_CHNAGE_TO_FREE != 0L

    val isShowPhoneNumber: Boolean get() = flag.toLong() and IS_SHOW_PHONENUMBER_SET_MASK != 0L

    val isVoicemailEnable: Boolean get() = flag.toLong() and IS_VOICEMAIL_ENABLED_SET_MASK != 0L

    /**
     * Otherwise an unset number yields null, with no fallback to content.
     */
    fun getTargetPhoneNumber(): String? {
        // call invite coming from PGS: the sender is the target
        if (callSignalType == 1 && isFromPgs) {
            return senderInfo?.aiphoneId?.toString()
        }

        return if (targetPhoneNumber == 0L) null else targetPhoneNumber.toString()
    }

    init {
        msgType = 8
    }

    fun SetAgoraAppToken(agoraAppToken: String) {
        this.agoraAppToken = agoraAppToken
    }

    fun SetAgoraChannelId(agoraChannelId: String) {
        this.agoraChannelId = agoraChannelId
    }

    fun SetAgoraFlag(agoraFlag: Int) {
        this.agoraFlag = agoraFlag
    }

    fun SetAgoraUid(agoraUid: String?) {
        this.agoraUid = agoraUid
    }

    fun SetNewProcessFlag(newProcessFlag: Int) {
        this.newProcessFlag = newProcessFlag
    }

    fun setCallerPhoneNumber(callerPhoneNumber: Long) {
        this.callerPhoneNumber = callerPhoneNumber
    }

    fun setTargetPhoneNumber(targetPhoneNumber: Long) {
        this.targetPhoneNumber = targetPhoneNumber
    }

    /**
     * Each RESET mask is the bitwise inverse of its SET mask, so flag and RESET clears that bit
     * while flag or SET sets it; e.g. 0x48 and IS_FROM_PGS_RESET_MASK gives 0x40.
     */
    companion object {
        const val IS_VOICEMAIL_ENABLED_SET_MASK: Long = 0x40
        const val IS_VOICEMAIL_ENABLED_RESET_MASK = IS_VOICEMAIL_ENABLED_SET_MASK.inv()

        const val IS_SHOW_PHONENUMBER_SET_MASK = 0x4L
        const val IS_SHOW_PHONENUMBER_RESET_MASK = IS_SHOW_PHONENUMBER_SET_MASK.inv()

        const val IS_FREE_CALL_SET_MASK = 0x80L

        const val IS_PSTN_CHNAGE_TO_FREE = 0x20L

        const val IS_FROM_PGS_MASK = 0x8L
        const val IS_FROM_PGS_RESET_MASK = IS_FROM_PGS_MASK.inv()

        const val IS_PGS_SET_G729_MASK = 0x10L
        const val IS_PGS_SET_G729_RESET_MASK = IS_PGS_SET_G729_MASK.inv()

        const val CALLTYPE_SET_MASK = 0x1L
        const val CALLTYPE_RESET_MASK = CALLTYPE_SET_MASK.inv()

        const val NEED_REQUEST_TO_BE_ACTIVE_SPEAKER_SET_MASK = 0x2L
        const val NEED_REQUEST_TO_BE_ACTIVE_SPEAKER_RESET_MASK = NEED_REQUEST_TO_BE_ACTIVE_SPEAKER_SET_MASK.inv()

        /**
         * Checks msgType before casting, so any message with type 8 must be an ALCallSignalMessage
         * or the cast throws ClassCastException.
         */
        fun isCallInviteMessageFromPgs(msg: ALMessage): Boolean = when {
            msg.msgType != 8 -> false
            (msg as ALCallSignalMessage).callSignalType != 1 -> false
            else -> msg.isFromPgs
        }
    }
}
