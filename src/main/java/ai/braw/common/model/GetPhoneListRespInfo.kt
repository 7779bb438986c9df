/*
 * Wraps a nullable list of PhoneNums that defaults to null, which differs from an empty list.
 */
package ai.braw.common.model

data class GetPhoneListRespInfo(
    var phNums: List<PhoneNums>? = null
)
