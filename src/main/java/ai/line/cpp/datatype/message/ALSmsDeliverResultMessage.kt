/*
 * Carries the result of an SMS delivery as a message whose type code is set to 562 at
 * construction. The result field holds one of the SMS_* codes in the companion, and flag packs
 * bits that the two boolean properties test against INVITE_SMS_FLAG and HOP_NUMBER_PROVIDER_FLAG.
 * The bind-number checks take a value as an argument instead of reading flag, and test it against
 * a separate set of bit constants.
 */
package ai.line.cpp.datatype.message

class ALSmsDeliverResultMessage : ALMessage() {

    var result: Int = 0
    var extraInfo: String? = null
        private set
    var returnMsgId: Long = 0
    var flag: Int = 0
    var hopNumber: String? = null
    var hopNumberProviderType: Int = 0
    var redirectSmsGateway: String? = null
    var bindAck: Int = 0

    init {
        msgType = 562
    }

    /**
     * Kotlin binds the infix and before !=, so this reads as (flag and 8) != 0; for flag 24 (8 +
     * 16), both this property and the next one are true.
     */
    val isInviteSmsAck: Boolean
        get() = flag and INVITE_SMS_FLAG != 0


    val isHopNumberProviderTypeChanged: Boolean
        get() = flag and HOP_NUMBER_PROVIDER_FLAG != 0

    /**
     * Each bind check masks its argument, not the flag field; for an argument of 6, forced (6 and
     * 2 = 2) and fraud (6 and 4 = 4) are true, while advise (6 and 1 = 0) is false.
     */
    fun isForcedBindPhoneNumber(flag: Int): Boolean {
        return flag and BIND_PHONE_NUMBER_FORCED == BIND_PHONE_NUMBER_FORCED
    }

    fun isAdvisedBindPhoneNumber(flag: Int): Boolean {
        return flag and BIND_PHONE_NUMBER_ADVISE == BIND_PHONE_NUMBER_ADVISE
    }

    fun isFraudBindPhoneNumber(flag: Int): Boolean {
        return flag and BIND_PHONE_NUMBER_FRAUD == BIND_PHONE_NUMBER_FRAUD
    }

    /**
     * Leaves out extraInfo and msgType, and null strings print as null.
     */
    override fun toString(): String {
        return " returnMsgId = " + returnMsgId + " flag = " + flag + " result = " + result + " hopNumber = " + hopNumber + " hopNumberProviderType = " + hopNumberProviderType + " redirectSmsGateway = " + redirectSmsGateway + " bindAck = " + bindAck
    }

    companion object {
        const val SMS_DELIVER_RESULT_OK = 0
        const val SMS_DELIVER_RESULT_SEND_PROHIBITED = 1
        const val SMS_DELIVER_RESULT_RECEIVE_PROHIBITED = 2
        const val SMS_DELIVER_RESULT_PROMPT_CHARGE = 3
        const val SMS_DELIVER_RESULT_SYSTEM_MAINTAINING = 4
        const val SMS_DELIVER_RESULT_NOT_SUPPORTED_AREA = 5
        const val SMS_TO_NUM_ERROR = 6
        const val SMS_NUMBER_ERROR = 7
        const val SMS_UPDATE_BALANCE_FAIL = 8
        const val SMS_NO_RECV_EDGE_ACK = 9
        const val SMS_NO_RECV_ESME_ACK = 10
        const val SMS_SEND_TIMEOUT = 11
        const val SMS_FROM_USERID_ERROR = 12
        const val SMS_SEND_SMS_PACKET_LIMIT = 13
        const val SMS_PROVIDER_PROCESS_ERROR = 14
        const val SMS_EDGE_DELIVER_ERROR = 15
        const val SMS_FAILED_BY_FILTER_UNWANTED = 16
        const val SMS_FAILED_TO_GET_HOPNUMBER = 17
        const val SMS_FAILED_TO_PARSE_MMS_JSON = 18
        const val SMS_HTTP_MMS_JSON_EXPIRED_USER = 19
        const val SMS_CONVERT_CHARACTER_ERROR = 20
        const val SMS_PROVIDER_TO_NUM_NOT_VALID = 21
        const val SMS_PROVIDER_TO_NUM_NOT_MOBILE = 22
        const val SMS_PROVIDER_FROM_NUM_NOT_VALID = 23
        const val SMS_PROVIDER_IN_BLACK_LIST = 24
        const val SMS_PROVIDER_NEED_REDIRECT = 25
        const val SMS_PROVIDER_BLOCK_SENSITIVE_WORD = 26
        const val SMS_PROVIDER_REACH_CLIENT_IP_MAX = 27
        const val SMS_FORCE_BIND_PHONE_NUMBER = 41

        const val DELIVER_TO_APP_FLAG = 2

        /**
         * BIND_PHONE_NUMBER_FRAUD and HOP_NUMBER_FLAG both equal 4, so a single value tested
         * against both sets cannot tell the two meanings apart.
         */
        const val BIND_PHONE_NUMBER_ADVISE = 1
        const val BIND_PHONE_NUMBER_FORCED = 2
        const val BIND_PHONE_NUMBER_FRAUD = 4

        const val HOP_NUMBER_FLAG = 4
        const val INVITE_SMS_FLAG = 8
        const val INVITE_TEXT_APPEND_FLAG = 1

        const val HOP_NUMBER_PROVIDER_FLAG = 0x10
    }
}
