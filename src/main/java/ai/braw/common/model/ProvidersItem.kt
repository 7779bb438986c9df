/*
 * Holds one provider record with nullable fields and converts it into a SipProvider, copying each
 * short-named field onto its SipProvider property.
 */
package ai.braw.common.model

import ai.line.cpp.datatype.PstnPhoneNumber
import ai.line.cpp.datatype.SipProvider

data class ProvidersItem(
    val cc: String? = null,
    val ct: String? = null,
    val st: String? = null,
    val codec: Number? = null,
    val prefix: String? = null,
    val phoneNum: PstnPhoneNumber? = null,
    val id: Long? = null,
    val sipsvr: String? = null,
    val mediaSvrs: List<MediaSvrsItem?>? = null,
    val cr: String? = null
) {
    fun toSipProvider(): SipProvider {
        return SipProvider().also {
            // A missing codec or id becomes 0, and codec is narrowed with toInt, so a fractional
            // Number is truncated.
            it.codec = codec?.toInt() ?: 0
            it.sipId = id?.toLong() ?: 0L
            it.countryCode = cc
            it.sipServerAddress = sipsvr
            it.continentRegion = cr
            it.phoneNumber = phoneNum
            it.phonePrefix = prefix
            it.state = st
            it.continent = ct
        }
    }
}
