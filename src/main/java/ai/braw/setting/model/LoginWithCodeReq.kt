/*
 * Immutable login request of six required strings with no defaults, so every value must be
 * supplied.
 */
package ai.braw.setting.model

data class LoginWithCodeReq(val aiToken: String,
        val aiContactKey: String,
        val aiConfirmCode: String,
        val aiCountryCode: String,
        val aiCloudId: String,
        val aiServerId: String,)
