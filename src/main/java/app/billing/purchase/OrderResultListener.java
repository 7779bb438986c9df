package app.billing.purchase;

import java.util.LinkedHashMap;

/**
 * details may be null; the billing tasks here always pass null.
 */
public interface OrderResultListener {
    void onOrderResult(ProductType type, LinkedHashMap details, int responseCode, String debugMessage);
}
