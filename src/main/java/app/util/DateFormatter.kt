/*
 * Turns a timestamp into a short label relative to the local current day. Today gives a clock
 * time, yesterday gives a string resource, and the prior week gives a weekday name. Earlier dates
 * in this year give month and day, and anything else gives a full numeric date.
 */
@file:JvmName("DateFormatter")

package app.util

import ai.braw.common.base.app.BaseApplication
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import com.aiphone.secondphonenumber.R

fun formatRelativeDate(timeMillis: Long, is24h: Boolean): String {
    val timeCal = Calendar.getInstance()
    timeCal.timeInMillis = timeMillis

    val nowCal = Calendar.getInstance()

    // Midnight at the start of today; every branch below compares against this value or a copy of
    // it shifted back by whole days.
    val todayStart = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val yesterdayStart = todayStart.clone() as Calendar
    yesterdayStart.add(Calendar.DAY_OF_YEAR, -1)

    val locale = LanguageHelper.getUserLocale()

    fun actionFlow() = when {
        // after() is strict, so a time at exactly midnight falls through to the next branch, while
        // future times land here and show as a clock time.
        timeCal.after(todayStart) -> {
            if (is24h) {
                SimpleDateFormat("HH:mm", locale).format(timeCal.time)
            } else {
                SimpleDateFormat("h:mm a", locale).format(timeCal.time)
            }
        }

        timeCal.after(yesterdayStart) -> {
            getStringRes(R.string.yesterday)
        }

        // Six days before today's midnight; for example, a time three days ago passes this check
        // and prints its weekday name.
        timeCal.after(
            (yesterdayStart.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, -5)
            }
        ) -> {
            SimpleDateFormat("EEEE", locale).format(timeCal.time)
        }

        timeCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) -> {
            // For Chinese, the day-suffix string resource is inserted after the month and day
            // pattern.
            if (locale.language == "zh") {
                val day = BaseApplication.instance.getText(R.string.date_day)
                SimpleDateFormat(
                    "MMMdd%s".format(day),
                    locale
                ).format(timeCal.time)
            } else {
                SimpleDateFormat("MMM dd", locale).format(timeCal.time)
            }
        }

        else -> {
            SimpleDateFormat("M/dd/yyyy", locale).format(timeCal.time)
        }
    }

    return actionFlow()
}
