/*
 * Handles three taps on the subscription design page: closing, toggling between a free-trial
 * product and a paid one, and buying the product currently shown. The toggle reads the activity's
 * current product and decides whether its first pricing phase costs nothing. It then searches the
 * activity's selectedProducts for the first product of the opposite kind and hands it to
 * updateProductPrice. Buying passes the current product id to purchase, together with an adapter
 * from createAdapter.
 */
package app.subscribe.flow;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import subscribe.SubscribeDesignActivity;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeDesignClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeDesignActivity activity;

    public SubscribeDesignClickListener(SubscribeDesignActivity subscribeDesignActivity, int index) {
        this.index = index;
        this.activity = subscribeDesignActivity;
    }

    @Override
    public final void onClick(View view) {
        final SubscribeDesignActivity subscribeDesignActivity = this.activity;
        // 0 closes, 1 toggles, and any other value buys.
        switch (this.index) {
        case 0:
        {
            Intrinsics.checkNotNullParameter(subscribeDesignActivity, "this$0");
            subscribeDesignActivity.onCloseClick(subscribeDesignActivity);
            return;
        }
        case 1:
        {
            Intrinsics.checkNotNullParameter(subscribeDesignActivity, "this$0");
            // With no current product the tap does nothing.
            final ProductDetails productDetail4 = subscribeDesignActivity.productDetails;
            if (productDetail4 != null) {
                List productOptions7 = productDetail4.getSubscriptionOfferDetails();
                Object found = null;
                SubscriptionOfferDetails itemOption7 = productOptions7 != null ? (SubscriptionOfferDetails) productOptions7.get(0) : null;
                Intrinsics.checkNotNull(itemOption7);
                // A product counts as free when the first phase of its first offer is priced at 0
                // micros. A null or empty offer list throws rather than counting as paid.
                boolean currentIsFree = ((PricingPhase) itemOption7.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros() == 0L;
                ArrayList products = subscribeDesignActivity.selectedProducts;
                if (currentIsFree) {
                    // switch to the first product whose first phase is not free
                    for (Object element : products) {
                        final ProductDetails productDetail5 = (ProductDetails) element;
                        boolean isFree;
                        if (productDetail5 != null) {
                            List productOptions9 = productDetail5.getSubscriptionOfferDetails();
                            SubscriptionOfferDetails itemOption9 = productOptions9 != null ? (SubscriptionOfferDetails) productOptions9.get(0) : null;
                            Intrinsics.checkNotNull(itemOption9);
                            isFree = ((PricingPhase) itemOption9.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros() == 0L;
                        } else {
                            isFree = false;
                        }
                        if (!isFree) {
                            found = element;
                            break;
                        }
                    }
                    // If no paid product is found, the current free product stays shown.
                    ProductDetails productDetail7 = (ProductDetails) found;
                    if (productDetail7 != null) {
                        subscribeDesignActivity.updateProductPrice(productDetail7);
                    }
                    return;
                }
                // switch to the first product whose first phase is free
                for (Object element : products) {
                    ProductDetails candidate = (ProductDetails) element;
                    // Here null entries are skipped rather than ending the search.
                    if (candidate == null) {
                        continue;
                    }
                    List productOptions8 = candidate.getSubscriptionOfferDetails();
                    SubscriptionOfferDetails itemOption8 = productOptions8 != null ? (SubscriptionOfferDetails) productOptions8.get(0) : null;
                    Intrinsics.checkNotNull(itemOption8);
                    if (((PricingPhase) itemOption8.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros() == 0L) {
                        found = element;
                        break;
                    }
                }
                // When no product is free, the paid product stays shown.
                ProductDetails obj5 = (ProductDetails) found;
                if (obj5 != null) {
                    subscribeDesignActivity.updateProductPrice(obj5);
                }
                return;
            }
            return;
        }
        default:
        {
            Intrinsics.checkNotNullParameter(subscribeDesignActivity, "this$0");
            final ProductDetails productDetail3 = subscribeDesignActivity.productDetails;
            if (productDetail3 != null) {
                final String productId14 = productDetail3.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId14, "productDetails.productId");
                // The purchase uses the id of the product shown at the moment of the tap.
                subscribeDesignActivity.purchase(productId14, subscribeDesignActivity.createAdapter());
            }
            return;
        }
        }
    }
}
