/*
 * Both flags start off. The Handler posts to the main thread's looper, and one static LogWriter
 * instance is held for all callers.
 */
package logging;

import android.os.Handler;
import android.os.Looper;

/**
 * Global state used by the logging subsystem.
 */
public abstract class LogGlobals {

    public static boolean enabled = false;
    public static boolean debugEnabled = false;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final LogWriter logWriter = new LogWriter();
}
