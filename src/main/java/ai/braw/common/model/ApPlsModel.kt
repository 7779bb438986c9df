/*
 * Serializable, mutable record whose fields default to zero, an empty string or a null id. Its one
 * check tests apEdTm against a clock built from the application's current user.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication
import android.os.SystemClock
import java.io.Serializable

class ApPlsModel : Serializable {
    var id:Long? = null

    var apUid:Long = 0
    var apAid:String = ""
    var apName:String = ""
    var apPhNum:String = ""
    var apStTm:Long = 0
    var apEdTm:Long = 0
    var apBfDys:Int = 0
    var apGfSd:Long = 0
    var apSubsId:String = ""
    var apProdId:String = ""
    var apPmtTp:Int = 0
    var apUpTm:Long = 0
    var apFrTrl:Int = 0
    var apTxtScp:String = ""
    var apCalScp:String = ""
    var apMulPh:Int = 0
    var apMxTalMin:Int = 0
    var apMxTalTxt:Int = 0
    var apTp:Int = 0
    var apBsRt:Float = 0f
    var apUsMinIn:Int = 0
    var apUsMinOt:Int = 0
    var apUsTxtIn:Int = 0
    var apUsTxtOt:Int = 0
    var apCdtTalTrsTm:Int = 0
    var apPlTalTrsTm:Int = 0
    var apCdtUsdTrsTm:Int = 0
    var apPlUsdTrsTm:Int = 0

    var apFlg:Int = 0

    var apSts:Int = 0

    var apExp:Int = 0

    /**
     * 是否过期
     */
    fun isExpiredNum(): Boolean{
        // A zero apEdTm means no end time is set, so the record never counts as expired.
        return if(apEdTm == 0L){
            false
        }else{
            // Compares against user.aiFixTimestamp plus uptimeMillis, which does not advance
            // during deep sleep. For example, apEdTm 1000 against a sum of 950 gives false, and
            // against 1001 gives true.
            apEdTm < (BaseApplication.instance.user.aiFixTimestamp + SystemClock.uptimeMillis())
        }
    }
}
