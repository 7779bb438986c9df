/*
 * Long-press listener for IndexAdapter rows, created per holder with the holder's view type. It
 * consumes the press (returns true) for title rows and entry rows. It lets the press pass (returns
 * false) for section-provided rows, or when the holder has no adapter position.
 */
package app.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final IndexAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed when the holder is created; RecyclerView reuses a holder only for rows of the same
     * view type.
     */
    public final int type;

    public ItemLongClickHandler(IndexAdapter indexAdapter, RecyclerView.ViewHolder viewHolder, int type) {
        this.adapter = indexAdapter;
        this.holder = viewHolder;
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View view) {
        // getAdapterPosition returns NO_POSITION (-1) while an update is pending; the long click
        // is then not consumed.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        IndexAdapter indexAdapter = this.adapter;
        IndexItem item = indexAdapter.items.get(position);
        int type = this.type;
        if (type == 0x7FFFFFFE) {
            indexAdapter.getClass();
            return true;
        }
        if (type == 0x7FFFFFFF) {
            indexAdapter.getClass();
            return true;
        }
        // Section rows look up their provider in itemProviders first, then in defaultProviders, in
        // the same order used for binding.
        if (indexAdapter.itemProviders.indexOfKey(type) >= 0) {
            IndexSection s = indexAdapter.itemProviders.get(type);
        } else {
            IndexSection s = indexAdapter.defaultProviders.get(type);
        }
        return false;
    }
}
