/*
 * Mutable phone number record; isExpiredNum compares exTime with a clock made from the user's
 * aiFixTimestamp plus device uptime.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication

import android.os.SystemClock

data class PhoneNums(
    var ac: String? = null,
    var icc: String? = null,
    var pid: String? = null,
    var stu: String? = null,
    var pSid: String? = null,
    var puId: String? = null,
    var gTime: String? = null,
    var pType: String? = null,

    // 手机号
    var phNum: String? = null,

    var exTime: String? = null,

    var subStu: String? = null,
    var disName: String? = null,
    var pmyType: String? = null,
) {
    fun isExpiredNum(): Boolean {
        val expire = exTime ?: return false
        // Any failure (unparsable time, missing user) counts as not expired
        return runCatching {
            val expireTime = expire.toLong()
            // A zero exTime is never expired. Example: exTime "5000", aiFixTimestamp 1000 and
            // uptime 3000 give current 4000, so the number is not yet expired.
            if (expireTime == 0L) return false
            val current =
                BaseApplication.instance.user.aiFixTimestamp + SystemClock.uptimeMillis()
            expireTime < current
        }.getOrDefault(false)
    }
}
