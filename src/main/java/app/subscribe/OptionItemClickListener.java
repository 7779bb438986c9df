package app.subscribe;

import android.view.View;

/**
 * A row of OptionListAdapter: hands the row (type 0: its item, type 7: its index) to the adapter's
 * onSelect, then selects the row and redraws the list.
 * Un-merged from app.subscribe.ClickListener (types 0 and 7); index and adapter as it passed them.
 */
public final class OptionItemClickListener implements View.OnClickListener {
    public final int index;
    public final OptionListAdapter adapter;
    /** True for type 7 (onSelect gets the Integer index), false for type 0 (it gets the item). */
    public final boolean passIndex;

    public OptionItemClickListener(int index, OptionListAdapter adapter, boolean passIndex) {
        this.index = index;
        this.adapter = adapter;
        this.passIndex = passIndex;
    }

    @Override
    public final void onClick(View view) {
        if (passIndex) {
            // Unlike type 0, onSelect receives the Integer index here rather than the item.
            adapter.onSelect.invoke(index);
        } else {
            // The index was captured at bind time. If dataSet shrank without a rebind, get
            // throws IndexOutOfBoundsException.
            Object item = adapter.dataSet.get(index);
            // The item reaches onSelect before selectedPosition changes. The full rebind
            // that follows redraws both the old and the new selected rows.
            adapter.onSelect.invoke(item);
        }
        adapter.selectedPosition = index;
        adapter.notifyDataSetChanged();
    }
}
