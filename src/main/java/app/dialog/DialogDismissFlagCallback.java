/*
 * Wraps a DialogCallback so that each confirm, result or progress event first dismisses a
 * PaddedDialog when dismissDialog is set. The event is then forwarded through the DialogCallback
 * helpers with 0 as the value.
 */
package app.dialog;

public final class DialogDismissFlagCallback extends DialogCallback {

    public final DialogCallback callback;

    public final PaddedDialog dialog;

    public final boolean dismissDialog;

    public DialogDismissFlagCallback(boolean dismissDialog, PaddedDialog loadingDialog, DialogCallback dialogCallback) {
        this.dismissDialog = dismissDialog;
        this.dialog = loadingDialog;
        this.callback = dialogCallback;
    }

    @Override
    public final void onConfirm() {
        if(this.dismissDialog) {
            this.dialog.dismiss();
        }
        // The helper calls the callback directly, so a null callback fails only after the dismiss
        // has already happened.
        DialogCallback.invokeConfirm(this.callback);
    }

    @Override
    public final void onResult(int value) {
        if(this.dismissDialog) {
            this.dialog.dismiss();
        }
        DialogCallback.invokeResult(this.callback);
    }

    @Override
    public final void onProgress(int value) {
        if(this.dismissDialog) {
            this.dialog.dismiss();
        }
        DialogCallback.invokeProgress(this.callback);
    }
}
