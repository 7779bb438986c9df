/*
 * Wraps another DialogCallback so that a PaddedDialog is dismissed before an event is passed on,
 * with requestCode choosing how each event is handled. Events are forwarded with 0 in place of the
 * received value.
 */
package app.dialog;

public final class DialogDismissCallback extends DialogCallback {
    public final int requestCode;

    public final PaddedDialog dialog;

    public final DialogCallback callback;

    public DialogDismissCallback(PaddedDialog dialog, DialogCallback callback, int requestCode) {
        this.requestCode = requestCode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onProgress(int value) {
        // Only request code 1 reacts to progress, by dismissing and then forwarding; any other
        // code neither dismisses nor forwards.
        switch (this.requestCode) {
            case 1:
                this.dialog.dismiss();
                DialogCallback dialogCallback = this.callback;
                if(dialogCallback != null) {
                    dialogCallback.onProgress(0);
                    break;
                }
        }
    }

    @Override
    public final void onConfirm() {
        switch (this.requestCode) {
            // Code 0 calls the wrapped callback with no null check, so it needs a non-null
            // callback; other codes dismiss and then skip a null one.
            case 0:
                this.dialog.dismiss();
                this.callback.onConfirm();
                break;
            default:
                this.dialog.dismiss();
                DialogCallback dialogCallback2 = this.callback;
                if(dialogCallback2 != null) {
                    dialogCallback2.onConfirm();
                    break;
                }
        }
    }

    @Override
    public final void onResult(int value) {
        // Same split as onConfirm; the result goes on as 0, not as value.
        switch (this.requestCode) {
            case 0:
                this.dialog.dismiss();
                this.callback.onResult(0);
                break;
            default:
                this.dialog.dismiss();
                DialogCallback dialogCallback2 = this.callback;
                if(dialogCallback2 != null) {
                    dialogCallback2.onResult(0);
                    break;
                }
        }
    }
}
