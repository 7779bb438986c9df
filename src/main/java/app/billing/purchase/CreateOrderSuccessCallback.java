/*
 * Runs after an order has been created and receives its developer payload, which it stores in
 * PlayBillingClient.lastSource. It then notifies the registered orderCallback listener, if any,
 * and logs an apPayOrderResult event with res 1. Next it saves a local Order in the created state
 * on the BillingClientHolder executor. It looks up the purchase token of the product given as
 * oldSku among PlayBillingClient.restorablePurchases and hands a PurchaseTask to the billing
 * executor. All steps run in this order on the calling thread; only the order insert and the
 * purchase task are handed to executors.
 */
package app.billing.purchase;

import ai.braw.common.base.app.BaseApplication;

import android.app.Activity;

import app.analytics.EventRouter;
import app.billing.ProductInfoHolder;
import kotlin.jvm.internal.Intrinsics;
import app.network3.ApiService;
import app.util.ConfigStoreKt;
import app.logging2.Logger2;
import billing.BillingClientHolder;
import billing.PurchaseTask;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.android.billingclient.api.ProductDetails;

import androidx.datastore.core.DataStore;

import threading.MainThreadPoster;

import unnamed.CommonUtilsKt;

public final class CreateOrderSuccessCallback implements Function1 {

    public final ProductType productType;
    public final String productId;
    public final Activity activity;
    public final ApiService callback;
    public final ProductDetails product;
    public final String oldSku;
    /**
     * Always 5; passed to PurchaseTask as its request code.
     */
    public final int requestCode;

    /**
     * The last parameter becomes oldSku, the product id whose existing purchase token is looked up
     * in invoke.
     */
    public CreateOrderSuccessCallback(ApiService callback, ProductType productType,
                                      Activity activity, ProductDetails productDetail, String productId, String str) {
        this.productType = productType;
        this.productId = productId;
        this.activity = activity;
        this.callback = callback;
        this.product = productDetail;
        this.oldSku = str;
        this.requestCode = 5;
    }

    @Override
    public final Object invoke(Object developerPayload) {
        final String payload = (String) developerPayload;
        Logger2.info(PlayBillingClient.logTag, "create order -> success developerPayload=" + payload);
        PlayBillingClient.runOnBillingThread();
        // Shared static state: read back below for the order's payload and the log line, and
        // emptied again by the failure callback.
        PlayBillingClient.lastSource = payload;
        final BillingListener listener = PlayBillingClient.orderCallback;
        if (listener != null) {
            listener.onOrderFailed(productType, productId);
        }
        final String subType = productType.name();
        final HashMap map = new HashMap();
        final DataStore sharedPreference = ConfigStoreKt.getDataStore2(activity);
        map.put("res", 1);
        map.put("pageName", ConfigStoreKt.getPreference(sharedPreference, "SUBSCRIBE_PAGE_NAME", ""));
        map.put("from", ConfigStoreKt.getPreference(sharedPreference, "SUBSCRIBE_FROM", ""));
        map.put("displayCode", 0);
        map.put("test", ProductInfoHolder.getGrayScaleType2());
        map.put("subType", subType);
        map.put("productId", productId);
        EventRouter.instance.trackSimpleEvent("apPayOrderResult", map);
        // Local record of the order; createTime is epoch milliseconds as a decimal string, and
        // state is the string created.
        final Order order = new Order();
        order.sku = productId;
        order.state = OrderStatus.CREATED.getValue();
        order.createTime = String.valueOf(System.currentTimeMillis());
        order.developerPayload = PlayBillingClient.lastSource;
        order.skuType = productType.type;
        // Creates the shared holder on first use with a single-thread executor, so inserts sent
        // through a holder made here run one at a time in submission order.
        if (BillingClientHolder.instance == null) {
            final ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
            final ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(3);
            Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(3)");

            BillingClientHolder.instance = new BillingClientHolder(newSingleThreadExecutor, new MainThreadPoster());
        }
        final BillingClientHolder instance = BillingClientHolder.instance;
        Intrinsics.checkNotNull(instance);
        instance.executor.execute(new OrderInsertTask(order, activity));
        final ApiService createOrderCallback = callback;
        final Activity mActivity = activity;
        final int reqCode = requestCode;
        String o = "";
        // o stays empty when the list is null or empty, or when no purchase's first product id
        // equals oldSku; a null oldSku never matches. With several matches the loop does not stop,
        // so the last match's token is used.
        if (PlayBillingClient.restorablePurchases != null && !PlayBillingClient.restorablePurchases.isEmpty()) {
            for (final Iterator<Purchase> iterator = PlayBillingClient.restorablePurchases.iterator(); iterator.hasNext(); ) {
                final Purchase activity2 = iterator.next();
                if (PlayBillingClient.getFirstProductId(activity2).equals(oldSku)) {
                    o = activity2.getPurchaseToken();
                }
            }
        }
        Logger2.info(PlayBillingClient.logTag, CommonUtilsKt.appendAndBuild(new StringBuilder("purchase -> sku = ").append(product.getProductId()).append(", type=").append(productType.type).append(", developPayload="), PlayBillingClient.lastSource, ", oldPurchaseToken=", o));
        final String userId = BaseApplication.Companion.getInstance().getUserId_2();
        // The user id and payload go to both the PurchaseMessenger and the PurchaseTask; the found
        // token, or an empty string, goes along as the old purchase token shown in the log above.
        PlayBillingClient.billingExecutor.executeServiceRequest(new PurchaseTask(PlayBillingClient.billingExecutor, productType.type, new PurchaseMessenger(productType, product.getProductId(), userId, payload, mActivity, createOrderCallback), product, userId, payload, o, reqCode, mActivity));

        return null;
    }
}
