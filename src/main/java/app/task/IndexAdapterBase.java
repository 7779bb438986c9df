/*
 * Base for the code that creates and binds the index list's title rows and entry rows. It also
 * keeps the data list, a decoration observable, the positions to refresh one by one, and the click
 * callback.
 */
package app.task;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.indexlist.IndexObservable;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexAdapterBase {

    public List items;
    public final IndexObservable decorations = new IndexObservable(0);
    /**
     * 刷新时逐项通知的位置
     */
    public final ArrayList<Integer> headers = new ArrayList<>();
    public IndexCallback callback;

    /**
     * 设置显示数据
     */
    public final void setItems (List items) {
        this.items = items;
        // Replacing the list triggers a full reload on the decoration observable.
        decorations.reloadAll();
    }

    public abstract void bindItem (RecyclerView.ViewHolder h, IndexEntry data);

    public abstract void bindTitle (RecyclerView.ViewHolder h, String title);

    public abstract RecyclerView.ViewHolder createItemHolder (ViewGroup parent);

    public abstract RecyclerView.ViewHolder createTitleHolder (ViewGroup parent);

    /**
     * Returns false here; subclasses may override it.
     */
    public Boolean isEmptyEnabled () {
        return false;
    }
}
