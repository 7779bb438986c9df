package billing;

/**
 * Whether a billing dialog (the one app.core.DialogDismissListener closes) is showing; its dismiss
 * listener clears the flag.
 */
public final class BillingDialogState {
    public static boolean isShowing;

    private BillingDialogState() {
    }
}
