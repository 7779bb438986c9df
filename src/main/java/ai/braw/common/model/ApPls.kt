/*
 * Holds one plan's record as loosely typed fields, mostly strings, and derives answers from them:
 * remaining time, subscription state, yearly, free-trial and pro checks, and which credit total
 * applies. The status checks compare against fixed codes, so any other value, null included, reads
 * as false.
 */
package ai.braw.common.model

/**
 * productLevel has no default, so every construction must pass it, even as null.
 */
data class ApPls(
    var id: String? = null,
    var apTp: String? = null,
    var apAid: String? = null,
    var apExp: String? = null,
    var apFlg: String? = null,
    var apSts: String? = null,
    var apUid: String? = null,
    var apBsRt: String? = null,
    var apEdTm: String? = null,
    var apGfSd: String? = null,
    var apName: String? = null,
    var apStTm: String? = null,
    var apUpTm: String? = null,
    var apBfDys: String? = null,
    var apFrTrl: String? = null,
    var apMulPh: Int? = 0,
    var apPhNum: String? = null,
    var apPmtTp: Int? = null,
    var apCalScp: String? = null,
    var apProdId: String? = null,
    var apSubsId: String? = null,
    var apTxtScp: String? = null,
    var apUsMinIn: String? = null,
    var apUsMinOt: String? = null,
    var apUsTxtIn: String? = null,
    var apUsTxtOt: String? = null,
    var apMxTalMin: String? = null,
    var apMxTalTxt: String? = null,
    var apPlTalTrsTm: Long = 0,
    var apPlUsdTrsTm: Long = 0,
    var apCdtTalTrsTm: Long = 0,
    var apCdtUsdTrsTm: Long = 0,
    var apPlTalCrd: Double? = 0.0,
    var apPlRmCrd: Double? = 0.0,
    var subscriptionPeriod: String? = null,
    var productLevel: Int?,
    // free trial plan credits
    var apPlTalCrdFt: Double? = null
){
    /** The plan's total credits (apPlTalCrd), under the name the credit grant reads. */
    @get:JvmName("getPlanTotalCreditsValue")
    val planTotalCredits: Double?
        get() = apPlTalCrd

    /**
     * Adds the plan and credit totals, then subtracts both used amounts; e.g. 300 + 100 − 50 − 20
     * gives 330, and usage above the totals gives a negative result.
     */
    fun canUseTime():Long{
        return apCdtTalTrsTm + apPlTalTrsTm - apPlUsdTrsTm - apCdtUsdTrsTm
    }
    fun currentInSubscribe(): Boolean{
        return apSts == "1"
    }
    fun isYearSub(): Boolean {
        return subscriptionPeriod == "5"
    }
    fun isFtSub(): Boolean {
        return apFrTrl == "1"
    }
    fun isProSub(): Boolean{
        return productLevel == 2
    }

    /**
     * A free-trial plan returns apPlTalCrdFt, which defaults to null, while the planTotalCredits
     * property always reads apPlTalCrd whatever the trial state.
     */
    fun getPlanTotalCredits():Double?{
        return if(isFtSub()){
            this.apPlTalCrdFt
        }else{
            this.apPlTalCrd
        }
    }
}
