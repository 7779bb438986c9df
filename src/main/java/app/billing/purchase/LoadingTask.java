/*
 * A Runnable whose behaviour is fixed by an int at construction. Its dialog branches read and
 * update shared static state on PlayBillingClient, namely restoreListener, activityRef and
 * loadingDialog.
 */
package app.billing.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import app.dialog.LoadingDialog;

/**
 * Shows or hides the loading dialog, or loads EmojiCompat.
 */
public final class LoadingTask implements Runnable {
    /**
     * 0 shows, 1 dismisses, and every other value takes the EmojiCompat branch.
     */
    public final int kind;

    public LoadingTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // When a restore listener is set it receives true instead, and the dialog is
                    // left alone.
                    if (!(PlayBillingClient.restoreListener == null)) {
                        PlayBillingClient.restoreListener.onResult(true);
                        break;
                    } else if (PlayBillingClient.activityRef != null && PlayBillingClient.activityRef.get() != null && !((Activity) PlayBillingClient.activityRef.get()).isFinishing() && !((Activity) PlayBillingClient.activityRef.get()).isDestroyed()) {
                        // If the loading dialog is null, initialize it
                        if (PlayBillingClient.loadingDialog == null) {
                            // Created lazily from the held activity and kept in the static field,
                            // so later runs reuse the same dialog.
                            PlayBillingClient.loadingDialog = new LoadingDialog((Context) PlayBillingClient.activityRef.get());
                        }
                        // If the loading dialog is not already showing, show it
                        if (!PlayBillingClient.loadingDialog.isShowing()) {
                            PlayBillingClient.loadingDialog.show();
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    // Exceptions are printed and swallowed, and this break keeps control from
                    // falling into case 1.
                    e.printStackTrace();
                    break;
                }
            case 1:
                try {
                    if (!(PlayBillingClient.restoreListener == null)) {
                        // With a listener set it receives false, mirroring case 0.
                        PlayBillingClient.restoreListener.onResult(false);
                        break;
                    } else if (PlayBillingClient.activityRef != null && PlayBillingClient.activityRef.get() != null && !((Activity) PlayBillingClient.activityRef.get()).isFinishing() && !((Activity) PlayBillingClient.activityRef.get()).isDestroyed()) {
                        // If the loading dialog is not null, dismiss it
                        if (PlayBillingClient.loadingDialog != null) {
                            // Only an existing dialog is dismissed; none is created here. The
                            // activity checks above stop dismiss from running on a finishing or
                            // destroyed activity.
                            PlayBillingClient.loadingDialog.dismiss();
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // When EmojiCompat has not been configured nothing is loaded; the finally
                    // block still closes the trace section, even if load throws.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                        break;
                    }
                    break;
                } finally {
                    Trace.endSection();
                }
        }
    }
}
