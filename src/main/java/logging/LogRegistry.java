/*
 * Holds a task-ID counter starting at 0 and a queue of pending tasks. enqueue appends under the
 * queue's own lock, so other code touching pendingQueue should synchronize on it too.
 */
package logging;

import app.logging.NativeLogTask;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class LogRegistry {

    public static final AtomicLong idCounter = new AtomicLong(0L);

    public static final LinkedList pendingQueue = new LinkedList();

    public static void enqueue(NativeLogTask task) {
        synchronized (pendingQueue) {
            pendingQueue.add(task);
        }
    }
}
