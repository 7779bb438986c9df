/*
 * Holds one plan record, mostly nullable fields defaulting to null, and derives a remaining-time
 * figure from four zero-defaulted counters.
 */
package ai.braw.aicall.model

/**
 * As a data class, equality, hashCode and copy cover every constructor property, including the
 * untyped apBsRt.
 */
data class ApPlsItem(
    val apAid: String? = null,
    val apBfDys: Int? = null,
    val apMxTalMin: Int = 0,
    val apSts: Int = 0,
    val apPhNum: String? = null,
    val apGfSd: Int? = null,
    val apName: String? = null,
    val apBsRt: Any? = null,
    val apEdTm: Int? = null,
    val apUpTm: String? = null,
    val id: Int? = null,
    val apStTm: Int? = null,
    val apMxTalTxt: Int = 0,
    val apMulPh: Int? = null,
    val apExp: Int? = null,
    val apUsMinIn: Int? = null,
    val apUsMinOt: Int? = null,
    val apTp: Int? = null,
    val apCalScp: String? = null,
    val apUid: Long? = null,
    val apProdId: String? = null,
    val apTxtScp: String? = null,
    val apSubsId: String? = null,
    val apUsTxtIn: Int? = null,
    val apUsTxtOt: Int? = null,
    val apPmtTp: Int? = null,
    val apFlg: Int? = null,
    val apFrTrl: Int? = null,
    val apPlTalTrsTm: Int = 0,
    val apPlUsdTrsTm: Int = 0,
    val apCdtTalTrsTm: Int = 0,
    val apCdtUsdTrsTm: Int = 0

){
    // Remaining time: plan and credit totals minus what has been used of each
    fun canUseTime():Int{
        // For example, plan total 600, plan used 200, credit total 100 and credit used 50 gives
        // 450; nothing clamps the result, so it goes negative once usage exceeds totals.
        return apCdtTalTrsTm+apPlTalTrsTm-apPlUsdTrsTm-apCdtUsdTrsTm
    }
}
