/*
 * Holds one email string, which callers can reassign after construction because it is a var.
 */
package ai.braw.aicall.model

data class CallPreInfo(
    var email: String
)
