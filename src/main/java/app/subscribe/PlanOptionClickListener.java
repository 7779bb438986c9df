package app.subscribe;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

/**
 * A plan row of SubscribeAdapter2: hands the product to the adapter's select callback, then
 * selects the row and redraws the list.
 * Un-merged from app.subscribe.ActionClickListener (mode 0); adapter, product and position as it
 * passed them.
 */
public final class PlanOptionClickListener implements View.OnClickListener {
    public final SubscribeAdapter2 adapter;
    public final ProductDetails info;
    public final int position;

    public PlanOptionClickListener(SubscribeAdapter2 adapter, ProductDetails info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onSelectCallback.invoke(info);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
