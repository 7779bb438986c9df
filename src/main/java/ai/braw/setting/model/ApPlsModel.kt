/*
 * Holds one plan record as mutable properties with non-null defaults, apart from the nullable id,
 * and implements java.io.Serializable so instances can go through Java serialization.
 */
package ai.braw.setting.model

import java.io.Serializable

class ApPlsModel : Serializable {
        var apAid: String = ""
        var apBfDys: Int = 0
        var apBsRt: Float = 0f
        var apCalScp: String = ""
        var apCdtTalTrsTm: Long = 0
        var apCdtUsdTrsTm: Long = 0
        var apEdTm: Long = 0
        var apExp: Int = 0
        var apFlg: Int = 0
        var apFrTrl: Int = 0
        var apGfSd: Long = 0
        var apMulPh: Int = 0
        var apMxTalMin: Int = 0
        var apMxTalTxt: Int = 0
        var apName: String = ""
        var apPhNum: String = ""
        var apPlTalTrsTm: Long = 0
        var apPlUsdTrsTm: Long = 0
        var apPmtTp: Int = 0
        var apProdId: String = ""
        var apStTm: Long = 0
        var apSts: Int = 0
        var apSubsId: String = ""
        var apTp: Int = 0
        var apTxtScp: String = ""
        var apUid: Long = 0
        var apUpTm: Long = 0
        var apUsMinIn: Int = 0
        var apUsMinOt: Int = 0
        var apUsTxtIn: Int = 0
        var apUsTxtOt: Int = 0
        var id: Long? = null

        /**
         * Case-sensitive substring match, since ignoreCase is false: a product id of "pro_year"
         * returns true, while "pro_Year" and the default empty string return false.
         */
        fun isYearPlan() = this.apProdId.contains("year", false)
}
