/*
 * Builds a GMT offset string for the default time zone, sends it in a face balance query and
 * stores the returned data on the app user.
 */
package app.launch

import ai.braw.aichat.model.FaceCallQueryBalanceRes
import ai.braw.aiphone.ui.MainViewModel
import ai.braw.common.base.app.BaseApplication
import android.icu.util.Calendar
import android.icu.util.TimeZone
import kotlin.math.abs

suspend fun faceQueryBalanceCoroutine(model: MainViewModel) {
    val timeZone = TimeZone.getDefault()
    val calendar = Calendar.getInstance(timeZone)
    val offset = timeZone.getOffset(calendar.timeInMillis)
    val hours = offset / 3600000
    val minutes = abs(offset / 60000 % 60)
    // An offset of 19800000 ms gives hours 5, minutes 30 and "GMT+5:30". An offset of 0 gives
    // "GMT+0:00", which becomes "GMT+0" once ":00" is removed.
    val tz = "GMT%+d:%02d".format(hours, minutes)
    val res = model.chatService.queryFaceBalance(
        FaceCallQueryBalanceRes(timezone = tz.replace(":00", ""))
    ).data
    BaseApplication.instance.user.apply {
        faceQueryBalance = res
    }
}
