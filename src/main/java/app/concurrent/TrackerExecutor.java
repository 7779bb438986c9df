/*
 * Holds a thread pool for analytics tasks: two core threads and up to four in total, extra idle
 * threads stop after 30 seconds, and at most 100 tasks wait in the queue.
 */
package app.concurrent;

import ai.braw.membership.CalsaToCompanion;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackerExecutor
{
    public final ThreadPoolExecutor executor;
    public static volatile TrackerExecutor instance;
    public static final CalsaToCompanion sharedConfig;

    static {
        sharedConfig = new CalsaToCompanion(0x1C, 0x0);
    }

    public TrackerExecutor() {
        // When the queue is full and four threads are busy, the submitting thread runs the task
        // itself instead of rejecting it.
        this.executor = new ThreadPoolExecutor(0x2, 0x4, 0x1EL, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(0x64), new TrackerThreadFactory(0x0), new ThreadPoolExecutor.CallerRunsPolicy());
    }
}
