/*
 * Result message of type 0x202 that extends the common session fields with edge and media server
 * addresses, pgs name and user id, provider id, codec name and numbers, a ringtone flag, and SIP
 * error and status codes. toString appends every added field after the inherited session and
 * transaction ids.
 */
package ai.line.cpp.datatype.message

class ALPstnCallResultMessage : ALPstnCallCommonMessage() {
    var sipCodecName: kotlin.String? = null
    var mediaServerAddress: kotlin.String? = null
    var pgsUserId: kotlin.Long = 0
    var voipProviderId: kotlin.Long = 0
    var hasRingtone: kotlin.Boolean = false
    /**
     * Overrides the parent's errorCode with a backing field here that starts at 0, so reads and
     * writes use this value.
     */
    override var errorCode: kotlin.Int = 0
    var edgeServerAddress: kotlin.String? = null
    var pgsName: kotlin.String? = null
    var expectedCodec: kotlin.Int = 0
    var sipCodec: kotlin.Int = 0
    var sipErrorCode: kotlin.Int = 0
    var sipStatusCode: kotlin.Int = 0

    init {
        msgType = 0x202
    }

    override fun toString(): kotlin.String {
        return super.toString() + " errorCode=" + errorCode +
            " sipStatusCode=" + sipStatusCode +
            " pgsUserId=" + pgsUserId +
            " edgeServerAddress=" + edgeServerAddress +
            " pgsName=" + pgsName +
            " voipProviderId=" + voipProviderId +
            " mediaServerAddress=" + mediaServerAddress +
            " sipCodecName=" + sipCodecName +
            " hasRingtone=" + hasRingtone +
            " expectedCodec=" + expectedCodec +
            " sipCodec = " + sipCodec +
            " sipErrorCode = " + sipErrorCode
    }
}
