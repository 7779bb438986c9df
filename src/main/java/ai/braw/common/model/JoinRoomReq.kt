/*
 * Holds the channel and user identifiers sent when joining a room.
 */
package ai.braw.common.model

data class JoinRoomReq(
    var channelId: String? = null,
    var appUser: String? = null,
    var appUserProxy: String? = null,
    var pgsUser: String? = null,
    var pgsUserProxy: String? = null
)
