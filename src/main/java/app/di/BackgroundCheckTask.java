package app.di;

import android.util.Log;

import analytics.upload.AnalyticsReporter;
import logging.ViewModelScopes;
import tracking.SessionTracker;

/**
 * Posted 500 ms after the last activity stops (ActivityLifecycleHandler case 1, kept in
 * tracker.backgroundCheck): confirms that the app went to the background. Un-merged from
 * aicall.callbacks.DispatchRunnable (kind 7); the debug flag and the reporter are named as
 * ActivityLifecycleHandler names them.
 */
public final class BackgroundCheckTask implements Runnable {
    public final SessionTracker tracker;

    public BackgroundCheckTask(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        int count = this.tracker.activeCount.get();
        String message = "Background check executed, active count: " + count;
        if (ViewModelScopes.debugEnabled) {
            Log.d("AnalyticsTracker-->", message);
        }
        // Background is confirmed only if the count is still 0 when this runs. The
        // re-check below reports onAppBackground once per transition.
        if (count == 0 && !this.tracker.inBackground) {
            if (ViewModelScopes.debugEnabled) {
                Log.d("AnalyticsTracker-->", "Confirmed application entered background after delay");
            }
            SessionTracker analyticsTracker = this.tracker;
            if (!analyticsTracker.inBackground) {
                analyticsTracker.inBackground = true;
                if (ViewModelScopes.debugEnabled) {
                    Log.d("AnalyticsTracker-->", "Application entered background");
                }
                AnalyticsReporter.Companion.getInstance().onAppBackground();
            }
        }
        this.tracker.backgroundCheck = null;
    }
}
