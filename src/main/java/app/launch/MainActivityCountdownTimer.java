/*
 * Two-minute countdown for the main screen that ticks every 500 ms but acts only when it finishes.
 * It then clears the activity's countdown-started flag, and if the stored preference is still
 * false, it marks an automatic subscribe as pending.
 */
package app.launch;

import ai.braw.aiphone.ui.MainActivity;

import android.os.CountDownTimer;

import app.util.ConfigStoreKt;

public final class MainActivityCountdownTimer extends CountDownTimer {
    public final MainActivity this$0;

    public MainActivityCountdownTimer(MainActivity mainActivity) {
        super(120000L, 500L);
        this.this$0 = mainActivity;
    }

    @Override
    public final void onFinish() {
        MainActivity mainActivity = this.this$0;
        mainActivity.setCountDownStarted(false);
        // Only flag the subscribe page if it has not been shown since the main screen appeared
        if (!(Boolean) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore(mainActivity), "has_into_subscribe_page_after_show_main", Boolean.FALSE)) {
            mainActivity.setPendingAutoSubscribe(true);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
