/*
 * Polls connectivity once per second: each run asks the monitor to handle a connectivity change
 * for the application context, with a null second argument, then reposts itself on the monitor's
 * handler.
 */
package app.network2;

import android.content.Context;

import ai.braw.common.base.app.BaseApplication;

import app.logging2.Logger2;
import static unnamed.CommonUtilsKt.concatTwo;

public final class ConnectivityCheckTask implements Runnable {

    public final NetworkMonitor monitor;

    public ConnectivityCheckTask(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        try {
            Context cxt = BaseApplication.Companion.getInstance().getApplicationContext();
            monitor.handleConnectivityChange(cxt, null, "connectivityChangeCheckTask");
        } catch (Throwable e) {
            Logger2.warn(concatTwo("connectivityChangeCheckTask error:", e.getMessage()));
        }
        // This runs outside the try, so a failed check still reschedules; the loop ends only when
        // the callback is removed from that handler.
        monitor.getHandler().postDelayed(this, 1000L);
    }

}
