/*
 * Describes an outgoing SMS or MMS to a list of phone numbers, with type code 560 set at
 * construction and option bits collected in smsFlag through the set*Flag methods.
 */
package ai.line.cpp.datatype.message

import java.util.ArrayList

class ALSmsToPstnMessage : ALMessage() {
    var privatePhoneNumber: String? = null
    var targetPhoneNumberList: ArrayList<String>? = null
    var smsContent: String? = null
    var mmsContent: String? = null
    var mmsToken: String? = null
    var smsType: Int = 0
    var smsFlag: Int = 0
    var smsVersionCode: Short = 4
    var smsGatewayPids: String? = null
    var bindInfo: String? = null
    var isNeedRetry = true

    /**
     * Tests the same bit that setHopNumberFlag sets.
     */
    val isInternationalSms: Boolean
        get() = smsFlag and HOP_NUMBER_MASK == HOP_NUMBER_MASK

    init {
        msgType = 560
    }

    /**
     * Each setter ORs in one bit and none clears a bit, so repeated calls change nothing;
     * setHopNumberFlag then setMmsTokenFlag on a zero flag gives 8 + 2 = 10, and
     * isInternationalSms turns true.
     */
    fun setKazoolinkInviteFlag() {
        smsFlag = smsFlag or KAZOOLINK_INVITE_MASK
    }

    fun setInviteSmsFlag() {
        smsFlag = smsFlag or INIVTE_SMS_MASK
    }

    fun setHopNumberFlag() {
        smsFlag = smsFlag or HOP_NUMBER_MASK
    }

    fun setRedirectSmsFlag() {
        smsFlag = smsFlag or REDIRECT_SMS_MASK
    }

    fun setMmsTokenFlag() {
        smsFlag = smsFlag or MMS_TOKEN_MASK
    }

    fun setMmsFreeReplyFlag() {
        smsFlag = smsFlag or MMS_REPLY_MASK
    }

    companion object {

        private const val serialVersionUID = 1L

        const val KAZOOLINK_INVITE_MASK = 64

        const val REDIRECT_SMS_MASK = 32
        const val HOP_NUMBER_MASK = 8
        const val INIVTE_SMS_MASK = 16
        const val MMS_TOKEN_MASK = 2
        const val MMS_REPLY_MASK = 4
    }
}
