package ai.braw.common.model

/**
 * Plain class, not a data class, so instances compare by identity.
 */
class AssetCallPlanReq {
    var aiToken: String = ""
}
