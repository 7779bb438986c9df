/*
 * Callback for an order result: product type, product details by key, response code and debug
 * message.
 */
package app.billing.purchase;

import java.util.LinkedHashMap;

import com.android.billingclient.api.ProductDetails;

public interface OrderResultListener {
    void onOrderResult(ProductType type, LinkedHashMap<String, ProductDetails> details, int responseCode, String debugMessage);
}
