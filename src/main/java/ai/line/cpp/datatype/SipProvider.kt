/*
 * Describes a SIP provider: its id, server address, dialing prefix, location fields, codec number
 * and an optional PstnPhoneNumber. toString renders all of these on one line.
 */
package ai.line.cpp.datatype

public class SipProvider {
    public var sipId: Long = 0
    public var sipServerAddress: String? = null
    public var phonePrefix: String? = null
    public var continent: String? = null
    public var continentRegion: String? = null
    public var countryCode: String? = null
    public var state: String? = null
    public var codec: Int = 0
    public var phoneNumber: PstnPhoneNumber? = null

    override fun toString(): String {
        // phoneNumber is rendered by PstnPhoneNumber.toString, so that class's masking also
        // applies here. A null phoneNumber prints as the word null.
        return "sipId=$sipId sipServerAddress=$sipServerAddress phonePrefix=$phonePrefix " +
                "continent=$continent continentRegion=$continentRegion " +
                "countryCode=$countryCode state=$state codec=$codec phoneNumber=$phoneNumber"
    }
}
