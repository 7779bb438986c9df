package ai.braw.setting.model

/**
 * Request model for aiToken, which stays an empty string until it is set.
 */
class AssetCallPlanReq {

    // Token AI
    var aiToken: String = ""
}
