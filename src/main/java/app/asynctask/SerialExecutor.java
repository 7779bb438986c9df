/*
 * Runs submitted tasks one at a time on RunnableAsyncTask's thread pool: execute queues each task
 * wrapped in a SerialTask, and scheduleNext hands the head of the queue to the pool.
 */
package app.asynctask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;


public final class SerialExecutor implements Executor {
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;

    public final synchronized void scheduleNext() {
        Object polled = tasks.poll();
        // active becomes null when the queue is empty, which lets the next execute start a new
        // run.
        Runnable runnable = active = (Runnable) polled;
        if (polled != null) {
            RunnableAsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "r");
        tasks.offer(new SerialTask(runnable, this));
        if (active == null) {
            scheduleNext();
        }
    }
}
