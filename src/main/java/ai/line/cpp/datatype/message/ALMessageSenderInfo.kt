/*
 * A Serializable holder for a sender's two ids, phone number and country code.
 */
package ai.line.cpp.datatype.message

import java.io.Serializable

class ALMessageSenderInfo : Serializable {
    var userId: kotlin.Long = 0
    var aiphoneId: kotlin.Long = 0
    var phoneNumber: kotlin.String? = null
    var countryCode: kotlin.Short = 0
}
