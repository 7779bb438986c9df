package logging;

import java.util.ArrayList;
import java.util.List;

/**
 * Run once the native log is ready (NativeClientBridge after APLog.initLog): writes out every log
 * task queued in LogRegistry.pendingQueue before that, oldest first, and empties the queue.
 */
public final class LogWriter implements Runnable {
    @Override
    public void run() {
        List<Runnable> tasks;
        synchronized (LogRegistry.pendingQueue) {
            tasks = new ArrayList<Runnable>(LogRegistry.pendingQueue);
            LogRegistry.pendingQueue.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
