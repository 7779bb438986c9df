package app.logging2;

import java.util.ArrayList;

import app.util3.TaggedHolder;

public abstract class Logger2 {

    public static final ArrayList buffer = new ArrayList();
    public static volatile TaggedHolder[] loggers = new TaggedHolder[0];

    public static final TaggedHolder logger = new TaggedHolder(14, 0);

    /**
     * Static front end: every level forwards to the one shared logger holder; debug goes to its
     * trace method and trace to its quiet method.
     */
    public static void info(Object... values) {
        logger.print(values);
    }

    public static void debug(Object... values) {
        logger.trace(values);
    }

    public static void warn(Object... values) {
        logger.warn(values);
    }

    public static void error(Object... values) {
        logger.error(values);
    }


    /**
     * Reads the count while holding buffer's monitor; this is only consistent if code that changes
     * buffer locks the same object.
     */
    public static int size() {
        synchronized (buffer) {
            return buffer.size();
        }
    }

    public static void trace(Object... values) {
        logger.quiet(values);
    }
}
