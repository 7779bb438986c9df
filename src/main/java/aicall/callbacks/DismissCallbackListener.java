package aicall.callbacks;

import android.content.DialogInterface;

import app.core.ZalvoNiaDialogs;

import app.brarimex.RecordingFlags;

import app.livekit.h0_2;

import wm.a_2;

/**
 * Only kinds 1 and 2 accept a null callback. Every other kind invokes it with no guard.
 */
public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final a_2 callback;

    public DismissCallbackListener(int kind, a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                a_2 dismiss = this.callback;
                h0_2.k(dismiss, "$dismiss");
                dismiss.invoke();
                return;
            case 1:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                // The flag is cleared after the callback, so the callback still sees it set.
                ZalvoNiaDialogs.isServerErrorShown = false;
                return;
            case 2:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                // As above, muted is cleared only after the callback has run.
                RecordingFlags.muted = false;
                return;
            case 3:
                a_2 onCancel = this.callback;
                h0_2.k(onCancel, "$onCancel");
                onCancel.invoke();
                return;
            case 4:
                a_2 cancelCallback = this.callback;
                h0_2.k(cancelCallback, "$onCancel");
                cancelCallback.invoke();
                return;
            default:
                a_2 defaultCallback = this.callback;
                h0_2.k(defaultCallback, "$onCancel");
                defaultCallback.invoke();
                return;
        }
    }
}
