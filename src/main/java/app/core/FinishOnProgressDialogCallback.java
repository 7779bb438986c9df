package app.core;

import android.app.Activity;
import app.dialog.DialogCallback;

/**
 * Dialog of the face translation screen that closes the screen when it reports progress
 * (kind 2 of the shrinker-merged app.aicall.ui.ActionDialogListener, moved here).
 */
public final class FinishOnProgressDialogCallback extends DialogCallback {

    public final Activity activity;

    public FinishOnProgressDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int i4) {
                // Action 2 closes the screen when the dialog reports progress.
                this.activity.finish();
                return;
    }

    @Override
    public final void onResult(int i4) {
    }
}
