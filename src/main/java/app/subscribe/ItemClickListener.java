/*
 * Handles clicks on SubscribeAdapter2 rows in one of two ways chosen by mode. Both report the
 * product at position through onSelectCallback, store it as selectedPosition, tell
 * onTrialStateCallback whether the first pricing phase of the first offer costs anything, and
 * redraw every row. Mode 0 assumes that offer data exists and throws when it does not. Any other
 * mode tolerates null steps and also tells switchCreditUi whether the product is an in-app
 * product.
 */
package app.subscribe;

import android.view.View;

import app.billing.purchase.ProductType;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 picks the strict variant, and any other value picks the null-tolerant one.
     */
    public final int mode;

    public final SubscribeAdapter2 adapter;
    public final int position;

    public ItemClickListener(SubscribeAdapter2 adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String productType = null;
        int mode = this.mode;
        int position = this.position;
        SubscribeAdapter2 adapter = this.adapter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ArrayList<ProductDetails> dataSet = adapter.dataSet;
                ProductDetails item = dataSet.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "dataSet[position]");
                adapter.onSelectCallback.invoke(item);
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                // Mode 0 requires at least one subscription offer with at least one pricing phase.
                // A null offer list fails checkNotNull, and an empty list throws on get(0).
                List<SubscriptionOfferDetails> list = ((ProductDetails) dataSet.get(position)).getSubscriptionOfferDetails();
                SubscriptionOfferDetails firstOption = list != null ? list.get(0) : null;
                Intrinsics.checkNotNull(firstOption);
                long price = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
                Function1<Boolean, Unit> trialCallback = adapter.onTrialStateCallback;
                // A zero-priced first phase reports FALSE and any other price reports TRUE. For
                // example, a first phase of 0 micros gives FALSE.
                if (price != 0) {
                    trialCallback.invoke(Boolean.TRUE);
                    return;
                } else {
                    trialCallback.invoke(Boolean.FALSE);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ArrayList<ProductDetails> products = adapter.dataSet;
                // The adapter's list is checked for null, but the position must still be in range.
                if (products != null) {
                    ProductDetails product = products.get(position);
                    if (product != null) {
                        adapter.onSelectCallback.invoke(product);
                    }
                }
                adapter.selectedPosition = position;
                Function1<Boolean, Unit> stateCallback = adapter.onTrialStateCallback;
                // The first pricing phase of the first option decides whether a free trial is shown
                boolean freeFirstPhase = false;
                // Any null along this chain leaves freeFirstPhase false, so TRUE is reported. An
                // empty offer or phase list still throws on get(0).
                if (products != null) {
                    ProductDetails selectedProduct = products.get(position);
                    if (selectedProduct != null) {
                        List<SubscriptionOfferDetails> options = selectedProduct.getSubscriptionOfferDetails();
                        SubscriptionOfferDetails itemOption = options != null ? options.get(0) : null;
                        if (itemOption != null) {
                            PricingPhases pricingPhases = itemOption.getPricingPhases();
                            if (pricingPhases != null) {
                                List<PricingPhase> phases = pricingPhases.getPricingPhaseList();
                                if (phases != null) {
                                    PricingPhase pricingPhase = phases.get(0);
                                    if (pricingPhase != null) {
                                        if (pricingPhase.getPriceAmountMicros() == 0) {
                                            freeFirstPhase = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (freeFirstPhase) {
                    stateCallback.invoke(Boolean.FALSE);
                } else {
                    stateCallback.invoke(Boolean.TRUE);
                }
                if (products != null) {
                    ProductDetails currentProduct = products.get(position);
                    if (currentProduct != null) {
                        productType = currentProduct.getProductType();
                    }
                }
                Function1<Boolean, Unit> creditUiCallback = adapter.switchCreditUi;
                // A null product type fails the comparison, so the credit UI gets FALSE.
                if (Intrinsics.areEqual(productType, ProductType.INAPP.type)) {
                    creditUiCallback.invoke(Boolean.TRUE);
                } else {
                    creditUiCallback.invoke(Boolean.FALSE);
                }
                // The full redraw comes after all callbacks, so rows are drawn with the new
                // selectedPosition.
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
