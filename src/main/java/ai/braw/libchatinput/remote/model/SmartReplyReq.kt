/*
 * Holds a required aiContent string, which has no default, as a request payload.
 */
package ai.braw.libchatinput.remote.model

data class SmartReplyReq(
    val aiContent: String,
)
