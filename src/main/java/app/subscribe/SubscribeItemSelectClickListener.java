package app.subscribe;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

import data.SubscribeItem;

/**
 * A product row of SubscribeOnSelectCallback: selects the row, hands its product and position to
 * the adapter's item callback and redraws the list.
 * Un-merged from app.subscribe.ClickListener (type 1); index and adapter as it passed them.
 */
public final class SubscribeItemSelectClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeOnSelectCallback adapter;

    public SubscribeItemSelectClickListener(int index, SubscribeOnSelectCallback adapter) {
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Unlike types 0 and 7, the selection is stored before the callback runs, so the callback
        // already sees the new position.
        adapter.selectedPosition = index;
        ProductDetails product = ((SubscribeItem) adapter.getItems().get(index)).skuDetail;
        adapter.itemCallback.invoke(product, Integer.valueOf(index));
        adapter.notifyDataSetChanged();
    }
}
