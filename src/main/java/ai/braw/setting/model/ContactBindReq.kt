/*
 * Immutable contact-binding request in which aiContactWay falls back to 1 when not passed.
 */
package ai.braw.setting.model

data class ContactBindReq(
        val aiContactKey: String,
        val aiContactWay: Int = 1,
        val aiConfirmCode: String,
        val aiCountryCode: String,
)
