package ai.braw.common.model

/**
 * Both numbers default to 0f and the list to null, so an empty instance needs no arguments.
 */
class AssetCallPlanResp {
    var apCreNum: Float = 0f
    var apPls: List<ApPlsModel>? = null
    var apUsBal: Float = 0f
}
