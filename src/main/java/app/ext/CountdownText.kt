package app.ext

/**
 * Seconds as a countdown "mm:ss", e.g. 75 gives "01:15"; a negative count shows as "00:00".
 */
fun Number.toCountdownText(): String {
    val seconds = toLong().coerceAtLeast(0L)
    return String.format("%02d:%02d", seconds / 60, seconds % 60)
}
