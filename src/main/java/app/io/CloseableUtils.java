package app.io;

import java.io.Closeable;

/** Closes a resource after a use block (kotlin.io's closeFinally), keeping the block's exception as the cause. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
