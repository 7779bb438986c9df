package app.asynctask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MultiTaskRunnable;

public final class SerialExecutor implements Executor {
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;

    public final synchronized void scheduleNext() {
        Object polled = tasks.poll();
        Runnable runnable = active = (Runnable) polled;
        if (polled != null) {
            AsyncTask2.THREAD_POOL_EXECUTOR.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "r");
        tasks.offer(new MultiTaskRunnable(runnable, 17, this));
        if (active == null) {
            scheduleNext();
        }
    }
}
