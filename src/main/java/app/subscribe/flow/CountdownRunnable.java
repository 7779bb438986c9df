/*
 * Drives a 30 minute special-offer countdown on the AI number page and reschedules itself on the
 * activity's main handler once a second while time remains. The start time is read from the data
 * store under COUNTDOWN_PREFS. When the time has run out, it records the finish, cancels further
 * ticks, hides the memo and asks the activity to rebuild its page mode.
 */
package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;

import android.os.Handler;
import android.text.Html;

import app.util.ConfigStoreKt;

import com.aiphone.secondphonenumber.R;

import java.util.concurrent.TimeUnit;

import subscribe.AINumberSubcriptionActivity;

public final class CountdownRunnable implements Runnable {
    public final AINumberSubcriptionActivity activity;

    public CountdownRunnable(AINumberSubcriptionActivity aINumberSubcriptionActivity) {
        this.activity = aINumberSubcriptionActivity;
    }

    @Override
    public final void run() {
        final long currentTimeMillis = System.currentTimeMillis();
        final BaseApplication.Companion companion = BaseApplication.Companion;
        // time left of the 30 minute offer, counted from the stored start time
        final long remaining = TimeUnit.MINUTES.toMillis(30L) - (currentTimeMillis - ((Number) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "COUNTDOWN_PREFS", 0L)).longValue());
        final AINumberSubcriptionActivity activity = this.activity;
        if (remaining > 0) {
            final Object[] array = new Object[2];
            // For 1,195,000 ms this gives 19 minutes and 55 seconds, and the modulo keeps each
            // field within 0 to 59.
            final long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) % 60;
            array[0] = minutes;
            final long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining) % 60;
            array[1] = seconds;
            activity.getBinding().timeLimitMemo.setText(Html.fromHtml(activity.getString(R.string.special_offer_time_limit, array)));
            activity.hasLoadedProducts = true;
            Handler mainHandler = activity.mainHandler;
            if (mainHandler != null) {
                // Without a handler no further tick is scheduled, and the text stays at its last
                // value.
                mainHandler.postDelayed(this, 1000L);
                return;
            }
            return;
        }
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "COUNT_FINISH", Boolean.TRUE);
        // Removing the activity's stored runnable cancels any tick still queued for it.
        final CountdownRunnable countdownRunnable = activity.countdownRunnable;
        if (countdownRunnable != null) {
            Handler mainHandler2 = activity.mainHandler;
            if (mainHandler2 != null) {
                mainHandler2.removeCallbacks(countdownRunnable);
            }
        }
        // 8 is View.GONE. The page mode is stored as 14 before setupPageMode runs, so the rebuild
        // sees the new value.
        activity.getBinding().timeLimitMemo.setVisibility(8);
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "showclienttypt", 14);
        activity.setupPageMode();
    }
}
