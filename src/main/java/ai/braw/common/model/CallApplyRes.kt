/*
 * Holds the reply to a call apply request as an immutable value.
 */
package ai.braw.common.model

/**
 * Every property is nullable and defaults to null, so an absent value reads as null. The exception
 * is newProcessFlag, which is non-null and falls back to 0.
 */
data class CallApplyRes(
    val agoApplyRespVo: AgoApplyRespVo? = null,
    val antispam: Antispam? = null,
    val fee: Fee? = null,
    val secToken: String? = null,
    val isFreeChargeCall: Int? = null,
    val privateNum: PrivateNum? = null,
    val transactionId: Long? = null,
    val result: Int? = null,
    val pgsList: List<PgsListItem>? = null,
    val balance: Number? = null,
    val rateLevelCount: Int? = null,
    val smsRateVer: Int? = null,
    val pgsCfg: PgsCfg? = null,
    val autodial: Autodial? = null,
    val rateLevelId: Long? = null,
    val callerId: Long? = null,
    val callRateVer: Number? = null,
    val newProcessFlag: Int = 0,
    val livekitUrl: String? = null,
    val routeDataPgsList: List<String>? = null
)
