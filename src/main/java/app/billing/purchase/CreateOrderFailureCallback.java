/*
 * Handles a failed order creation as a two-argument function. It logs the error code and reason,
 * calls PlayBillingClient.runOnBillingThread, empties the shared lastSource payload and passes the
 * failure to the registered orderCallback if one is set. It then records an apPayOrderResult
 * analytics event with res 0, built from the product type and id held since construction and from
 * the page name and source stored in the activity's data store.
 */
package app.billing.purchase;

import android.app.Activity;

import app.analytics.EventRouter;
import app.billing.ProductInfoHolder;
import app.util.ConfigStoreKt;
import app.logging2.Logger2;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

import androidx.datastore.core.DataStore;

public final class CreateOrderFailureCallback implements Function2 {

    public final ProductType productType;
    public final String productId;
    public final Activity activity;

    public CreateOrderFailureCallback(ProductType productType, String productId, Activity activity) {
        this.productType = productType;
        this.productId = productId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object errorCode, Object reason) {
        // The first argument must be an Integer and the second a String; other types throw
        // ClassCastException here.
        final Integer code = (Integer) errorCode;
        final String message = (String) reason;
        Logger2.error("create order -> failed errorCode=" + code + " reason=" + message);
        PlayBillingClient.runOnBillingThread();
        // Empties the payload shared with the success path, which reads lastSource when it builds
        // a local order.
        PlayBillingClient.lastSource = "";
        final BillingListener listener = PlayBillingClient.orderCallback;
        if (listener != null) {
            listener.onPurchaseError(productType, productId, code, message);
        }
        final String subType = productType.name();
        final HashMap map = new HashMap();
        final DataStore sharedPreference = ConfigStoreKt.getDataStore2(activity);
        map.put("res", 0);
        map.put("pageName", ConfigStoreKt.getPreference(sharedPreference, "SUBSCRIBE_PAGE_NAME", ""));
        map.put("from", ConfigStoreKt.getPreference(sharedPreference, "SUBSCRIBE_FROM", ""));
        map.put("displayCode", 0);
        map.put("test", ProductInfoHolder.getGrayScaleType2());
        map.put("subType", subType);
        map.put("productId", productId);
        map.put("errorCode", code);
        map.put("errorMsg", message);
        EventRouter.instance.trackSimpleEvent("apPayOrderResult", map);
        return null;
    }
}
