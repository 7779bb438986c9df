package app.format

/**
 * Durations as the face-to-face screen shows them.
 */
object TimeFormatter {
    /** Seconds as "m:ss" (minutes not padded): 75 gives "1:15", 3600 gives "60:00". */
    fun formatDuration(seconds: Int): String = String.format("%d:%02d", seconds / 60, seconds % 60)
}
