/*
 * Bundles a user id with language config and video params into one request.
 */
package ai.braw.aicall.model

data class VideoCreateReq(
    var phoneUserId: String,
    var speechConfig: VideoConfig,
    var params: VideoCreateParams
)
