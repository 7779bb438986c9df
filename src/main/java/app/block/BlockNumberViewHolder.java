/*
 * RecyclerView holder for one block-number row, keeping the inflated binding and the adapter that
 * created it.
 */
package app.block;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SelectableItemBinding;

public final class BlockNumberViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_BLOCK_NUMBER = 0;
    public final SelectableItemBinding binding;
    /**
     * The owning adapter, read at bind time for its editing flag and passed to the row's click
     * handlers.
     */
    public final BlockNumberAdapter owner;

    public BlockNumberViewHolder(BlockNumberAdapter blocklistadapter, SelectableItemBinding selectableitemlistbinding) {
        super(selectableitemlistbinding.getRoot());
        this.owner = blocklistadapter;
        this.binding = selectableitemlistbinding;
    }

}
