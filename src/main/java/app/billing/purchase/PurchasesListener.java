/*
 * Callback given an updated purchase list and a success flag.
 */
package app.billing.purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(List purchases, boolean success);
}
