/*
 * Formats a millisecond offset from midnight as a 24-hour clock time such as "9:05".
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeFormatUtils {

    public static String formatTime(long time_millis) {
        long ONE_DAY_MS = 24L * 60L * 60L * 1000L;
        // Exactly one day would wrap to "0:00", so it is shown as "24:00".
        if (time_millis == ONE_DAY_MS) {
            return "24:00";
        } else {
            Date date = new Date(time_millis);
            SimpleDateFormat format = new SimpleDateFormat("H:mm");
            // UTC stops the local time zone from shifting the value. For example, 5400000 ms gives
            // "1:30".
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(date);
        }
    }
}
