/*
 * Holds one gateway's id and pids; callers treat a 0 id or empty pids as unset.
 */
package ai.braw.aichat.remote.model

data class SMSGateway(
    var id: Long,
    var pids: String,
)
