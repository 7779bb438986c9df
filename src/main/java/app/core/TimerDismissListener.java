package app.core;

import android.content.DialogInterface;

import billing.BillingDialogs;

import java.util.Timer;

/**
 * Dismiss listener that stops a timer and clears a dialog-shown flag.
 */
public final class TimerDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Timer timer;

    public TimerDismissListener(Timer timer, int mode) {
        this.mode = mode;
        this.timer = timer;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.mode;
        Timer timer = this.timer;
        // Modes 0 and 1 clear ZalvoNiaDialogs.isServerErrorShown; any other value clears
        // BillingDialogs.isDialogShown. Clearing the flag lets that dialog be shown again.
        switch (mode) {
            case 0:
                ZalvoNiaDialogs.isServerErrorShown = false;
                // Cancelling drops any scheduled timer tasks; a Timer may be cancelled again
                // without effect.
                timer.cancel();
                break;
            case 1:
                ZalvoNiaDialogs.isServerErrorShown = false;
                timer.cancel();
                break;
            default:
                BillingDialogs.isDialogShown = false;
                timer.cancel();
                break;
        }
    }
}
