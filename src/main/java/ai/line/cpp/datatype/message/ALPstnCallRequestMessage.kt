/*
 * Request message of type 0x200 that carries caller and callee numbers and countries, billing
 * values, codecs, callback routing and an optional SIP provider list. Callers set the public
 * fields directly. The private flag bitmask can be raised only through setFailoverPgsFlag.
 * toString flattens most fields into one log string.
 */
package ai.line.cpp.datatype.message

import ai.line.cpp.datatype.SipProvider

import java.util.ArrayList

class ALPstnCallRequestMessage : ALMessage() {
    /**
     * Defaults to 9 and is printed first in toString, and callers may overwrite it.
     */
    var requestVersion = 9

    var callerPhoneNumber: kotlin.String? = null
    var calleePhoneNumber: kotlin.String? = null
    var callerUserId: kotlin.Long = 0
    var sourceCountryCode: kotlin.Int = 0
    var targetContryCode: kotlin.Int = 0
    var languageId: kotlin.Int = 0
    var transactionId: kotlin.Long = 0
    var securityToken: kotlin.String? = null
    var balance: kotlin.Long = 0
    var timeToNotifyCharge: kotlin.Int = 0
    var timeToBalanceExhaust: kotlin.Int = 0
    var aiphoneCodec: kotlin.Int = 0

    var callbackPGId: kotlin.Int = 0

    var zoneId: kotlin.Int = 0
    var callbackPhoneNumber: kotlin.String? = null

    var callType: kotlin.Int = 0
    var proxySipCodec: kotlin.Int = 0
    var extraInfo: kotlin.String? = null
    /**
     * Bitmask of FLAG_ constants that starts at 0 and, being private, changes only in
     * setFailoverPgsFlag.
     */
    private var flag: kotlin.Long = 0
    var sipProviderList: ArrayList<SipProvider>? = null

    var newProcessFlag: kotlin.Int = 0
    var from = 1
    init {
        msgType = 0x200
    }

    /**
     * ORs in FLAG_FAILOVER_PGS, so other bits stay set and repeated calls change nothing. For
     * example, flag 0 becomes 1, and 1 stays 1.
     */
    fun setFailoverPgsFlag() {
        flag = flag or FLAG_FAILOVER_PGS
    }

    companion object {
        // bit flags, combined into flag
        const val FLAG_FAILOVER_PGS: kotlin.Long = 0x00000001L
        const val EXTRA_INFO_DTMF: kotlin.String = "dtmf"
        const val EXTRA_INFO_IS_SIM_CALLER_ID: kotlin.String = "isSimCallerID"
        const val EXTRA_INFO_XIP: kotlin.String = "xip"
    }

    /**
     * Builds the log text by appending labelled fields to the parent's toString in a fixed order
     * that differs from declaration order.
     */
    override fun toString(): kotlin.String {
        var thisToString = super.toString()

        thisToString += " requestVersion=" + requestVersion
        thisToString += " callerPhoneNumber=" + callerPhoneNumber
        thisToString += " callerUserId=" + callerUserId
        thisToString += " languageId=" + languageId
        thisToString += " calleePhoneNumber=" + calleePhoneNumber
        thisToString += " transactionId=" + transactionId
        thisToString += " securityToken=" + securityToken
        thisToString += " balance=" + balance
        thisToString += " timeToNotifyCharge=" + timeToNotifyCharge
        thisToString += " timeToBalanceExhaust=" + timeToBalanceExhaust
        thisToString += " aiphoneCodec=" + aiphoneCodec
        thisToString += " targetContryCode=" + targetContryCode
        thisToString += " sourceCountryCode=" + sourceCountryCode
        thisToString += " callbackPgId = " + callbackPGId
        thisToString += " callbackPhoneNumber = " + callbackPhoneNumber
        thisToString += " callType = " + callType

        // Each provider is printed on its own line; an unset sipProviderList prints no providers.
        for (provider in sipProviderList.orEmpty()) {
            thisToString += " \nsipProvider=" + provider.toString()
        }

        // flag is printed in decimal, so a request marked for failover shows 1 here.
        thisToString += (" falg = " + flag + " zoneId = " + zoneId)

        return thisToString
    }
}
