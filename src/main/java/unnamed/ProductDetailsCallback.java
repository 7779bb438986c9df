package unnamed;

/* Import used only by the kept-out class-load read below: kept out with it.
import billing.BaseSubscribeActivity;
*/

import kotlin.collections.CollectionsKt;
/* Imports of the library interfaces and billing classes under short names, replaced by the real ones: kept out.
import collections.Iterables;
*/

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import com.android.billingclient.api.ProductDetails;
/* Imports of the library interfaces and billing classes under short names, replaced by the real ones: kept out.
import products.PricingPhase;
import products.ProductDetail;
*/

import app.billing.purchase.OrderResultListener;
import app.billing.purchase.ProductType;

import kotlin.jvm.internal.Intrinsics;

/* Imports of the library interfaces and billing classes under short names, replaced by the real ones: kept out.
import tasks.ResultConsumer;

import transform.ValueMapper;
*/

import app.util.LogTags;
import app.logging2.Logger2;
/**
 * Adapts one Function1 to three callback interfaces. Each interface method passes its input
 * straight to that function.
 */
public final class ProductDetailsCallback implements OrderResultListener {

    public final Function1 callback;

    public ProductDetailsCallback(Function1 onResult) {
        this.callback = onResult;
    }

    public void accept(Object obj) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /* apply() is CameraX's value-mapper copied in (nothing maps through this class): kept out of the build.
    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The function must return the cast type, or a ClassCastException is thrown here.
        return (androidx.camera.lifecycle.c_2) function1.invoke(obj);
    }
    */

    @Override
    public void onOrderResult(ProductType orderType, LinkedHashMap skuToDetailsMap, int i, String message) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // A null map reaches the callback as null, not as an empty list. An empty map gives an
        // empty list.
        if (skuToDetailsMap != null) {
            Collection values = skuToDetailsMap.values();
            Intrinsics.checkNotNullExpressionValue(values, "skuToDetailsMap.values");
            ArrayList detailsList = new ArrayList(values);
            final List result = new ArrayList();
            // Keeps every product whose first pricing phase is not free.
            for (Object obj : detailsList) {
                ProductDetails detail = (ProductDetails) obj;
                boolean isFree = false;
                if (detail != null) {
                    List offers = detail.getSubscriptionOfferDetails();
                    ProductDetails.SubscriptionOfferDetails option;
                    if (offers != null) {
                        // Every non-null detail must have at least one offer whose pricing has at
                        // least one phase. Only the first of each is checked.
                        option = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
                    } else {
                        option = null;
                    }
                    Intrinsics.checkNotNull(option);
                    ProductDetails.PricingPhase pricingPhase = option.getPricingPhases().getPricingPhaseList().get(0);
                    // A first phase at 0 micros drops the product. One at 4990000 micros (4.99
                    // units) keeps it.
                    if (pricingPhase.getPriceAmountMicros() == 0L) {
                        isFree = true;
                    }
                }
                // A null detail is never judged free, so it is kept in the result.
                if (!isFree) {
                    result.add(obj);
                }
            }
            char[] tags = LogTags.tags;
            Object[] objArr = new Object[2];
            /* Reads a constant the class doesn't have (a class-load leftover of the shrunk build): kept out.
            int state = BaseSubscribeActivity.DEFAULT_STATE;
            */
            objArr[0] = "tagApSubBaseSubscribeActivity";
            List productIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
            for (Object obj : result) {
                productIds.add(((ProductDetails) obj).getProductId());
            }
            objArr[1] = "getUpgradeProduct productDetailsList : " + productIds;
            Logger2.logAll(objArr);
            // The callback receives the filtered list after the product ids have been logged.
            callback.invoke(result);
            return;
        }
        callback.invoke(null);
    }
}
