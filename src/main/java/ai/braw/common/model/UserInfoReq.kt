/*
 * User-info request with a single flag, aiWithThirdAuth, which defaults to true when omitted.
 */
package ai.braw.common.model

data class UserInfoReq(val aiWithThirdAuth: Boolean = true)
