/*
 * Callback contract for billing events, and every method first names the ProductType it concerns.
 * It covers purchase start, cancel, restore and update, order creation and failure, price lookups
 * and product details, subscription token changes, consumption and errors. Codes and messages
 * reach implementers exactly as the caller passes them.
 */
package app.billing.purchase;

import app.order.MessagingAutoInit;
import app.order.OrderCredentials;

public interface BillingListener {
    void onPurchaseStarted(ProductType type, int code, String message, int errorCode, OrderCredentials credentials, boolean handled);

    void onPurchaseCanceled(ProductType type, String message);

    void onPurchaseRestored(ProductType type, String message);

    void onOrderCreated(ProductType type, String productId, String orderId, int code, String message);

    void onOrderFailed(ProductType type, String message);

    void onProductQueried(ProductType type, String productId, String price);

    void onSubscriptionChanged(ProductType type, String originalPurchaseToken, String newPurchaseToken, boolean success);

    void onProductDetails(ProductType type, MessagingAutoInit details);

    void onConsumed(ProductType type, String code, String token, boolean success);

    void onPurchaseError(ProductType type, String errorDomain, int errorCode,    String errorMessage);

    void onPurchaseUpdated(ProductType type,int responseCode, String debugMessage, MessagingAutoInit details);
}
