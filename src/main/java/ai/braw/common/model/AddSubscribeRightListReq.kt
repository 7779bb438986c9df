/*
 * Holds a required integer type and aiToken string, both immutable.
 */
package ai.braw.common.model

data class AddSubscribeRightListReq(
    val type: Int,
    val aiToken: String,
)
