package app.util

/** Object form of DateFormatter.kt's formatRelativeDate, for callers that name DateFormatter. */
object RelativeDateFormatter {
    @JvmStatic
    fun formatRelativeDate(timeMillis: Long, is24h: Boolean): String = app.util.formatRelativeDate(timeMillis, is24h)
}
