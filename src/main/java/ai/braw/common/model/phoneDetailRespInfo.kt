/*
 * Holds one phone record as nullable fields that all default to null. isExpiredNum parses exTime
 * and compares it with a reference time built from the user's aiFixTimestamp and device uptime.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication
import android.os.SystemClock

data class phoneDetailRespInfo(
    var ac: String? = null,
    var cc: String? = null,
    var pid: String? = null,
    var pSid: String? = null,
    var puId: String? = null,
    var gTime: String? = null,
    var pType: String? = null,
    var phNum: String? = null,
    var exTime: String? = null,
    var subStu: String? = null,
    var vmList: MutableList<vmList>? = null,
    var bhvmList: MutableList<vmList>? = null,
    var fDetail: fDetail? = null,
    var fSwitch: Int? = null,
    var pmyType: String? = null,
    var sliFlag: Int? = null,
    var susFlag: String? = null,
    var auDetail: MutableList<auDetail>? = null,
    var auSwitch: String? = null,
    var showName: String? = null,
    var vmSwitch: Int? = null
) {
    /**
     * A missing, zero or non-numeric exTime counts as not expired. Only a parsed value below the
     * reference time returns true.
     */
    fun isExpiredNum(): Boolean {
        exTime?:let {
            return false
        }

        try {
            val time = exTime!!.toLong()
            if(time == 0L) return false
            // The reference time is aiFixTimestamp plus uptimeMillis. For example, 1000 plus 500
            // gives 1500, so an exTime of 1400 is expired.
            if (time < BaseApplication.instance.user.aiFixTimestamp + SystemClock.uptimeMillis()) {
                return true //已过期
            }
        } catch (e: Exception) {
        }
        return false
    }
}
