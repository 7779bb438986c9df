package app.subscribe;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

/**
 * A plan card of SubscribePlanAdapter: marks the card's product as the selected one, redraws the
 * cards and hands the product to the adapter's onSelect.
 * Un-merged from app.subscribe.ClickDispatcher (kind 2, bindClick2 on SubscribePlanAdapter); the
 * adapter and the product as it passed them.
 */
public final class PlanCardClickListener implements View.OnClickListener {
    public final SubscribePlanAdapter adapter;
    public final ProductDetails product;

    public PlanCardClickListener(SubscribePlanAdapter adapter, ProductDetails product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedText = product.getProductId();
        adapter.notifyDataSetChanged();
        adapter.onSelect.invoke(product);
    }
}
