/*
 * Abstract section of the index list that turns its data into IndexItem rows at construction: a
 * title row first when title is non-null, then one row per element. getItems stamps the subclass's
 * view type on rows still at MAX_VALUE and returns the internal list itself. For example, title
 * "A" with two elements gives three rows: the title at MAX_VALUE - 1 and two rows at
 * getItemViewType().
 */
package app.task;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.indexlist.IndexObservable;

import java.util.ArrayList;

public abstract class IndexSection {

    public final String key;
    public final String title;
    public final IndexObservable headerDecor;
    public final IndexObservable footerDecor;
    public final ArrayList<IndexItem> items;

    public IndexSection (String key, String title, ArrayList items) {
        headerDecor = new IndexObservable(1);
        footerDecor = new IndexObservable(2);
        this.items = new ArrayList<>();
        this.key = key;
        this.title = title;
        if (title != null) {
            IndexItem header = addItem();
            header.sortOrder = Integer.MAX_VALUE - 1;
        }
        // items must not be null; an empty list leaves only the title row, if there is one.
        for (int i = 0; i < items.size(); i++) {
            addItem().data = items.get(i);
        }
    }

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object data);

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract int getItemViewType();

    public final ArrayList<IndexItem> getItems() {
        for (IndexItem item : items) {
            if (item.sortOrder == Integer.MAX_VALUE) item.sortOrder = getItemViewType();
        }
        return items;
    }

    public final IndexItem addItem() {
        IndexItem item = new IndexItem();
        item.name = this.key;
        item.pinyin = this.title;
        this.items.add(item);
        return item;
    }
}
