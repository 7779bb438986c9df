package app.billing.purchase;

/**
 * Told the outcome of a restore request before any purchase is sent to the server: onNoPurchase when
 * the store holds no purchase to restore. RestoreSubsCallback reports the server's answer to the same
 * object (a PurchaseRestoreHandler).
 */
public interface PurchaseCallback {
    void onNoPurchase();
}
