/*
 * Holds an SMS delivered to the app, with type code 561 set at construction and a flag field of
 * separate bits that four boolean properties read.
 */
package ai.line.cpp.datatype.message

class ALSmsToAppMessage : ALMessage() {

    var version: Int = 0
    var flag: Int = 0
    var hopNumber: String? = null
    var smsType = 0
    var mmsContent: String? = null
    var fromNumber: String? = null
    var targetNumber: String? = null
    var inboundSmsReceiveTime: Long = 0
    var token: String? = null
    var extendInfo: String? = null
        private set
    var blockType: Int = 0
    var activeCode: Int = 0
        private set
    var smsFee = 0F


    val isHopSms: Boolean
        get() = flag and FLAG_HOP_NUMBER == FLAG_HOP_NUMBER

    /**
     * This property and isBlocked also need version 2 or higher: flag 66 (64 + 2) reads as neither
     * low balance nor blocked at version 1, but as both at version 2.
     */
    val isLowBalance: Boolean
        get() = version >= 2 && flag and FLAG_LOW_BALANCE == FLAG_LOW_BALANCE

    val isBlocked: Boolean
        get() = version >= 2 && flag and FLAG_BLOCKED_SMS == FLAG_BLOCKED_SMS

    val isFromPrivateNumber: Boolean
        get() = flag and FLAG_SENDER_PRIVATE_PHONE_NUMBER == FLAG_SENDER_PRIVATE_PHONE_NUMBER

    init {
        msgType = 561
    }

    companion object {
        const val FLAG_NO_ALERT = 1
        const val FLAG_SENDER_PRIVATE_PHONE_NUMBER = 4
        const val FLAG_WHITE_LIST_FILTER = 8
        const val FLAG_HOP_NUMBER = 16
        const val FLAG_LOW_BALANCE = 2
        const val FLAG_BLOCKED_SMS = 64
    }
}
