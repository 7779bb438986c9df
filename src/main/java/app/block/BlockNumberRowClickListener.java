package app.block;

import ai.braw.setting.model.BlockNumberModel;

import android.view.View;

/**
 * A tap on a blocked number row: in editing mode it toggles the row's selection, redraws the row
 * and runs the adapter's selection-changed callback; outside editing mode it does nothing.
 */
public final class BlockNumberRowClickListener implements View.OnClickListener {
    public final BlockNumberAdapter adapter;
    public final BlockNumberModel item;
    public final BlockNumberViewHolder holder;

    public BlockNumberRowClickListener(BlockNumberAdapter adapter, BlockNumberModel item, BlockNumberViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (!adapter.updating) {
            return;
        }
        item.setSelected(!item.getSelected());
        int position = holder.getBindingAdapterPosition();
        if (position != -1) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.onSelectionChanged();
    }
}
