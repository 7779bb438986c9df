/*
 * Runs a stored callback when a dialog is dismissed, with the behaviour chosen by the int kind
 * passed to the constructor. Kinds 1 and 2 accept a null callback and also reset a static flag,
 * ZalvoNiaDialogs.isServerErrorShown or RecordingFlags.muted, whenever that dialog goes away.
 * Every other kind requires a non-null callback and only invokes it.
 */
package aicall.callbacks;

import android.content.DialogInterface;

import app.core.ZalvoNiaDialogs;

import app.brarimex.RecordingFlags;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 callback;

    public DismissCallbackListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Function0 dismiss = this.callback;
                Intrinsics.checkNotNullParameter(dismiss, "$dismiss");
                dismiss.invoke();
                return;
            case 1:
                // A null callback is allowed here; the flag below is reset either way.
                if (this.callback != null) {
                    this.callback.invoke();
                }
                // The flag is reset after the callback runs, so the callback still sees it as
                // true.
                ZalvoNiaDialogs.isServerErrorShown = false;
                return;
            case 2:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                RecordingFlags.muted = false;
                return;
            case 3:
                Function0 onCancel = this.callback;
                Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
                onCancel.invoke();
                return;
            case 4:
                Function0 cancelCallback = this.callback;
                Intrinsics.checkNotNullParameter(cancelCallback, "$onCancel");
                cancelCallback.invoke();
                return;
            default:
                Function0 defaultCallback = this.callback;
                // Kinds 3, 4 and every value above them behave the same way: a null callback fails
                // this check instead of being skipped.
                Intrinsics.checkNotNullParameter(defaultCallback, "$onCancel");
                defaultCallback.invoke();
                return;
        }
    }
}
