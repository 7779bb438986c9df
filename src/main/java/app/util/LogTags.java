package app.util;

import app.logging2.Logger2;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the log utility: the level letters (indexed by android.util.Log priority - 2),
 * the line separator, the log configuration and the date format of the log files; its methods
 * forward to Logger2.
 */
public final class LogTags {

    /** Level letters V, D, I, W, E, A; the other names are the same array. */
    public static final char[] chars = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static final char[] CHARS = chars;
    public static final char[] TAGS = chars;
    public static final char[] tags = chars;
    public static final char[] a = chars;
    public static final char[] symbols = chars;
    public static final char[] separators = chars;

    public static final String separator = System.getProperty("line.separator", "\n");
    public static final String suffix = separator;

    /** Formatters by value class, printed by LogConfig.toString. */
    public static final Map<Class<?>, Object> formatter = new HashMap<>();

    public static final LogConfig config = new LogConfig();

    /** Date format of the log lines, made on first use. */
    public static SimpleDateFormat dateFormat;

    static {
        config.tag = "AiPhone";
        config.filePrefix = "util";
        config.switchOn = true;
        config.consoleOn = true;
        config.headOn = true;
        config.borderOn = true;
        config.stackDepth = 2;
    }

    private LogTags() {
    }

    public static void v(Object... values) {
        Logger2.v(values);
    }

    public static void d(Object... values) {
        Logger2.d(values);
    }

    public static void debug(Object... values) {
        Logger2.debug(values);
    }

    public static void logDebug(Object... values) {
        Logger2.logDebug(values);
    }

    public static void i(Object... values) {
        Logger2.i(values);
    }

    public static void info(Object... values) {
        Logger2.info(values);
    }

    public static void log(Object... values) {
        Logger2.log(values);
    }

    public static void logMessage(Object... values) {
        Logger2.logMessage(values);
    }

    public static void logTag(Object... values) {
        Logger2.logTagged(values);
    }

    public static void w(Object... values) {
        Logger2.w(values);
    }

    public static void e(Object... values) {
        Logger2.e(values);
    }

    public static void error(Object... values) {
        Logger2.error(values);
    }
}
