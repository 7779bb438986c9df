/*
 * Holds only the invite code used when asking for video status.
 */
package ai.braw.common.model

data class VideoStatusReq(
    val inviteCode: String
)
