package analytics.upload;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The connect layer's worker thread: ConnectManager and ClientEventHandler post their connect and
 * timeout tasks to its handler, and NetworkMonitor prepares it before it runs a connectivity task.
 * One instance per process, made on first use.
 */
public final class AutoReplyEditLauncher {
    private static volatile AutoReplyEditLauncher instance;

    public final HandlerThread thread;
    public final Handler handler;

    private AutoReplyEditLauncher() {
        thread = new HandlerThread("connect-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static AutoReplyEditLauncher getInstance() {
        AutoReplyEditLauncher current = instance;
        if (current == null) {
            synchronized (AutoReplyEditLauncher.class) {
                current = instance;
                if (current == null) {
                    current = new AutoReplyEditLauncher();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** Starts the worker thread now, so the first posted task does not wait for it. */
    public static void prepare() {
        getInstance();
    }
}
