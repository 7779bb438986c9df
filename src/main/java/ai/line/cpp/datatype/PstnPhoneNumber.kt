/*
 * Holds a phone number split into country code, destination code and remaining digits, along with
 * the full number, a numeric type and an international flag.
 */
package ai.line.cpp.datatype

import privacy.LogMasker

public class PstnPhoneNumber {
    public var countryCode: String? = null
    public var destCode: String? = null // destination code
    public var remainNum: String? = null
    public var fullNumber: String? = null
    public var phoneType: Int = 0
    public var international: Boolean = false

    override fun toString(): String {
        // remainNum and fullNumber pass through LogMasker.mask, while the country and destination
        // codes print unmasked.
        return "countryCode=$countryCode destCode=$destCode remainNum=${LogMasker.mask(remainNum)} " +
                "fullNumber=${LogMasker.mask(fullNumber)} phoneType=$phoneType international=$international"
    }
}
