/*
 * Holds mutable signature settings for one phone number, which alone has no default and must be
 * given.
 */
package ai.braw.common.model

data class MessageSignatureInfo(
    var phoneNumber:String,
    var showMessageSignature: Boolean = false,
    var openMessageSignature: Boolean = false,
    var messageSignatureInfo: String = "",
    var disName: String? = null
)
