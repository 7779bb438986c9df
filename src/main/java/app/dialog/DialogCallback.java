/*
 * A base callback for dialog actions with no-op defaults, plus static helpers that call a
 * callback's confirm, result or progress method.
 */
package app.dialog;

/**
 * Dialog action callbacks; only onResult has to be implemented.
 */
public abstract class DialogCallback {

    public static void invokeConfirm(DialogCallback callback) {
        callback.onConfirm();
    }

    public static void invokeResult(DialogCallback callback) {
        // The result and progress helpers always pass 0.
        callback.onResult(0);
    }

    public static void invokeProgress(DialogCallback callback) {
        callback.onProgress(0);
    }

    public void onConfirm() {}

    public void onCancel() {}

    public abstract void onResult(final int data);

    public void onProgress(final int value) {}

    public void onDismiss() {}
}
