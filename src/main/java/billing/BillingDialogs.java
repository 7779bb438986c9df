package billing;

/**
 * Whether the billing countdown dialog (the one app.core.TimerDismissListener closes) is shown; its
 * dismiss listener clears the flag.
 */
public final class BillingDialogs {
    public static boolean isDialogShown;

    private BillingDialogs() {
    }
}
