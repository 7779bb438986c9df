package recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row kind of a DelegateAdapter: builds the row's holder and binds an item to it.
 */
public interface ViewDelegate {
    RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item);
}
