package app.brarimex

import ai.braw.aichat.model.FaceCallQueryBalanceRes
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import android.icu.util.Calendar
import android.icu.util.TimeZone
import kotlin.math.abs

/**
 * Balance query: fetches the balance for the device's time zone
 * and publishes whether the user plan has to be checked.
 */
suspend fun NewZalvoNiaViewModel.queryBalance() {
    val tz = TimeZone.getDefault()
    val offsetMillis = tz.getOffset(Calendar.getInstance(tz).timeInMillis)
    val hours = offsetMillis / 3_600_000
    val minutes = abs(offsetMillis / 60_000 % 60)
    // Integer division truncates toward zero: 19 800 000 ms gives "GMT+5:30", -12 600 000 ms gives
    // "GMT-3:30", 3 600 000 ms gives "GMT+1" once ":00" is dropped.
    val tzStr = "GMT%+d:%02d".format(hours, minutes).replace(":00", "")
    val request = FaceCallQueryBalanceRes(tzStr)
    val response = chatService.queryFaceBalance(request)
    faceQueryBalance = response.data
    showUpgradeByEmptyBalanceAlert.postValue(response.data?.needCheckUserPlan)
}
