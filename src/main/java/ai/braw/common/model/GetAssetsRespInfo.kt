/*
 * Mutable holder for asset response fields; each defaults to null, except apIsVgc to false.
 */
package ai.braw.common.model

data class GetAssetsRespInfo(
    var apPls: List<ApPls>? = null,
    var apIsVgc: Boolean = false,
    var apUsBal: String? = null,
    var apCreNum: String? = null,
    var apCrds: List<ActiveCreditBonusDTO>? = null
)
