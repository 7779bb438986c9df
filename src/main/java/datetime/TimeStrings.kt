package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time of this epoch-millisecond value as text, e.g. 2024-05-01 09:30:00 (the device's time
 * zone).
 */
fun Long.toTimeString(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))
