/*
 * Bundles a nullable list of ApPlsModel records with two float amounts.
 */
package ai.braw.setting.model

class AssetCallPlanResp {
        var apCreNum: Float = 0f
        var apPls: List<ApPlsModel>? = null
        var apUsBal: Float = 0f
}
