/*
 * Holds one integer, aiParentCode, as a request payload.
 */
package ai.braw.libchatinput.remote.model

data class PromptListReq(
    val aiParentCode: Int,
)
