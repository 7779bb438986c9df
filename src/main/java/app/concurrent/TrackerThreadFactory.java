/*
 * Creates daemon threads, which do not keep the JVM alive, and names them by threadType: 0 gives
 * "AnalyticsTracker-Thread" and any other value gives "DataUploadScheduler".
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

import analytics.upload.AnalyticsReporter;

public final class TrackerThreadFactory implements ThreadFactory
{
    /**
     * Fixed at construction, so one factory names all of its threads the same way.
     */
    public final int threadType;

    public TrackerThreadFactory(final int threadType) {
        this.threadType = threadType;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (threadType) {
            default:
                final Thread thread = new Thread(runnable, "DataUploadScheduler");
                thread.setDaemon(true);
                return thread;
            case 0:
                final Thread thread2 = new Thread(runnable, "AnalyticsTracker-Thread");
                thread2.setDaemon(true);
                return thread2;
        }
    }
}
