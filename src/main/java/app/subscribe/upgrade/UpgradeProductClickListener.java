package app.subscribe.upgrade;

import android.view.View;

/**
 * A product row of SubscribeProductAdapter: selects the row and redraws the list (the rebind of the
 * selected row reports its item to the adapter's onItemClick).
 * Un-merged from app.subscribe.ActionClickListener (mode 14 with the three-argument
 * (adapter, 14, holder) form, which the merged class had no case for); adapter and holder as it
 * passed them.
 */
public final class UpgradeProductClickListener implements View.OnClickListener {
    public final SubscribeProductAdapter adapter;
    public final SubscribeItemViewHolder holder;

    public UpgradeProductClickListener(SubscribeProductAdapter adapter, SubscribeItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // adapterPosition is read at click time, so the selection follows the holder after items
        // move.
        adapter.selectedIndex = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }
}
