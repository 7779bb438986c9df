/*
 * RecyclerView adapter over a flat list of IndexItem rows, where each row's sortOrder doubles as
 * its view type. Type 0x7FFFFFFE marks section titles and 0x7FFFFFFF marks plain entries; the
 * IndexAdapterBase delegate creates and binds both. Any other type is served by an IndexSection,
 * looked up first in itemProviders and then in defaultProviders. Each new holder gets click and
 * long-click listeners that keep its view type.
 */
package app.task;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.tags.ActionClickListener;

import java.util.ArrayList;

/**
 * 索引列表的adapter
 */
public final class IndexAdapter extends RecyclerView.Adapter {
    /**
     * 接收索引点击的的回调
     */
    public IndexCallback listener;
    public ArrayList headerItems;
    /**
     * 整个Index列表存放的Items
     */
    public ArrayList<IndexItem> items;
    public ArrayList footerItems;
    public SparseArray<IndexSection> itemProviders;
    public SparseArray<IndexSection> defaultProviders;
    public IndexAdapterBase delegate;
    public ArrayList tempItems;

    @Override
    public final int getItemCount() {
        // items must be set before the list lays out, or this throws NullPointerException.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return (items.get(position)).sortOrder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexItem item = items.get(position);
        int type = getItemViewType(position);
        if (type == 0x7FFFFFFE) {
            // Holders are reused across rows, so a title row that is INVISIBLE is made visible
            // again before binding.
            if (View.INVISIBLE == holder.itemView.getVisibility()) {
                holder.itemView.setVisibility(View.VISIBLE);
            }
            // pinyin holds the section title, which IndexSection.addItem copies in.
            delegate.bindTitle(holder, item.pinyin);
        } else if (type == 0x7FFFFFFF) {
            // Entry rows must carry an IndexEntry in data, or the cast throws.
            delegate.bindItem(holder, (IndexEntry) item.data);
        } else {
            // If neither map holds the type, provider is null and the bind call throws.
            IndexSection provider = itemProviders.indexOfKey(type) >= 0 ? itemProviders.get(type) : defaultProviders.get(type);
            provider.bindViewHolder(holder, item.data);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0x7FFFFFFE) {
            holder = delegate.createTitleHolder(parent);
        } else if (viewType == 0x7FFFFFFF) {
            holder = delegate.createItemHolder(parent);
        } else {
            IndexSection provider = itemProviders.indexOfKey(viewType) >= 0 ? itemProviders.get(viewType) : defaultProviders.get(viewType);
            holder = provider.createViewHolder(parent);
        }
        View v = holder.itemView;
        v.setOnClickListener(new ActionClickListener(this, holder, viewType, 1));
        holder.itemView.setOnLongClickListener(new ItemLongClickHandler(this, holder, viewType));
        return holder;
    }
}
