/*
 * Handles taps on SubscribeAdapter rows in two variants selected by type. Both report the tapped
 * product to onSubscribeClick, move selectedPosition, and rebind every row. Both then tell
 * onCreditClick whether the first pricing phase of the first subscription offer is priced above
 * zero. Type 0 tolerates a null list, item, offer or phase, treating any of these as priced
 * (TRUE), and also tells onCancelClick whether the product type is in-app. The other variant
 * assumes all of these exist and throws otherwise.
 */
package app.subscribe;

import android.view.View;

import app.billing.purchase.ProductType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * 0 selects the null-tolerant branch; any other value takes the default branch.
     */
    public final int type;
    public final SubscribeAdapter adapter;
    public final int position;

    /**
     * Argument order is adapter, position, then type, which differs from the field order.
     */
    public ProductClickListener(SubscribeAdapter subscribeAdapter, int i, int i2) {
        this.type = i2;
        this.adapter = subscribeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SubscribeAdapter subscribeAdapter = this.adapter;
                int i = this.position;
                Intrinsics.checkNotNullParameter(subscribeAdapter, "this$0");
                ArrayList arrayList2 = subscribeAdapter.items;
                // A null list or item only skips the subscribe callback; the selection below still
                // moves to the tapped row.
                if (arrayList2 != null) {
                    ProductDetails productDetail = (ProductDetails) arrayList2.get(i);
                    if (productDetail != null) {
                        subscribeAdapter.onSubscribeClick.invoke(productDetail);
                    }
                }
                subscribeAdapter.selectedPosition = i;
                subscribeAdapter.notifyDataSetChanged();
                // Receives FALSE only when the whole chain resolves to a zero price. Micros of 0
                // give FALSE, while 4990000 or any missing link gives TRUE.
                Function1 function1 = subscribeAdapter.onCreditClick;
                ProductDetails selectedDetail;
                List offerDetails;
                SubscriptionOfferDetails itemOption;
                PricingPhases phases;
                List pricingPhaseList;
                PricingPhase pricingPhase;
                // A zero price on the first pricing phase marks a free product
                if (arrayList2 != null && (selectedDetail = (ProductDetails) arrayList2.get(i)) != null
                        && (offerDetails = selectedDetail.getSubscriptionOfferDetails()) != null
                        && (itemOption = (SubscriptionOfferDetails) offerDetails.get(0)) != null
                        && (phases = itemOption.getPricingPhases()) != null
                        && (pricingPhaseList = phases.getPricingPhaseList()) != null
                        && (pricingPhase = (PricingPhase) pricingPhaseList.get(0)) != null
                        && pricingPhase.getPriceAmountMicros() == 0L) {
                    function1.invoke(Boolean.FALSE);
                } else {
                    function1.invoke(Boolean.TRUE);
                }
                // Stays null when the list or item is missing, which compares unequal to the
                // in-app type and reports FALSE.
                Object productType = null;
                if (arrayList2 != null) {
                    ProductDetails typeDetail = (ProductDetails) arrayList2.get(i);
                    if (typeDetail != null) {
                        productType = typeDetail.getProductType();
                    }
                }
                if (Intrinsics.areEqual(productType, ProductType.INAPP.type)) {
                    subscribeAdapter.onCancelClick.invoke(Boolean.TRUE);
                } else {
                    subscribeAdapter.onCancelClick.invoke(Boolean.FALSE);
                }
                return;
            }
            default: {
                SubscribeAdapter subscribeAdapter2 = this.adapter;
                int i2 = this.position;
                Intrinsics.checkNotNullParameter(subscribeAdapter2, "this$0");
                ArrayList arrayList3 = subscribeAdapter2.items;
                // Assumes the list and item exist; a null item fails the null check before any
                // callback runs.
                Object productDetail2 = arrayList3.get(i2);
                Intrinsics.checkNotNullExpressionValue(productDetail2, "dataSet[position]");
                subscribeAdapter2.onSubscribeClick.invoke(productDetail2);
                subscribeAdapter2.selectedPosition = i2;
                subscribeAdapter2.notifyDataSetChanged();
                List offerDetails2 = ((ProductDetails) arrayList3.get(i2)).getSubscriptionOfferDetails();
                SubscriptionOfferDetails firstOption = null;
                Object checked = null;
                if (offerDetails2 != null) {
                    firstOption = (SubscriptionOfferDetails) offerDetails2.get(0);
                    checked = firstOption;
                }
                // A product with no subscription offers throws NullPointerException here, after
                // the selection has already changed.
                Intrinsics.checkNotNull(checked);
                long priceMicros = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
                Function1 function12 = subscribeAdapter2.onCreditClick;
                // Micros of 0 report FALSE; any other amount, such as 990000, reports TRUE.
                if (priceMicros != 0L) {
                    function12.invoke(Boolean.TRUE);
                } else {
                    function12.invoke(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
