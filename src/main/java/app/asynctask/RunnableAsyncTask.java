/*
 * Wraps one Runnable as an AsyncTask-style task: its status, its cancel and invoked flags, and a
 * future that runs a worker built around the task. Static executors and a handler are created once
 * and shared by every instance.
 */
package app.asynctask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import aicall.callbacks.AsyncTaskHandler;

import kotlin.jvm.internal.Intrinsics;


public final class RunnableAsyncTask {
    public volatile TaskStatus status;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean taskInvoked;
    public final TaskFutureTask future;
    public final WorkerCallable worker;
    public final Runnable runnable;

    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    public static volatile SerialExecutor SERIAL_EXECUTOR;
    public static final AsyncTaskHandler HANDLER;

    static {
        ThreadFactory sThreadFactory = new NamedThreadFactory(0);
        // Holds at most 10 waiting tasks. Once 6 threads are busy and the queue is full, new
        // threads start up to 128; beyond that, DiscardOldestPolicy drops the oldest queued task.
        BlockingQueue sPoolWorkQueue = new LinkedBlockingQueue(10);

        SerialExecutor serialExecutor = new SerialExecutor();
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(2, sThreadFactory);
        Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(2, sThreadFactory)");

        HANDLER = new AsyncTaskHandler();
        // Threads above the 6 core threads stop after 10 idle seconds.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(6, 128, 10L, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
        SERIAL_EXECUTOR = serialExecutor;
    }

    public RunnableAsyncTask(Runnable task) {
        this.runnable = task;
        // Every new task starts PENDING.
        this.status = TaskStatus.PENDING;
        this.cancelled = new AtomicBoolean();
        this.taskInvoked = new AtomicBoolean();
        // The worker is created first because the future wraps it.
        this.worker = new WorkerCallable(this);
        this.future = new TaskFutureTask(this, worker);
    }

    /** Progress published by the task; like AsyncTask's, it does nothing by default. */
    public void onProgressUpdate(Object... values) {
    }
}
