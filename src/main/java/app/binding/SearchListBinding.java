package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds five fixed views. Subclasses must pass them in constructor order (icon, title, list,
 * input, empty), not in declaration order.
 */
public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {

    public final TextView emptyView;

    public final ImageView iconView;

    public final TextView titleView;

    public final RecyclerView listView;

    public final EditText searchInput;

    public SearchListBinding(Object _bindingComponent, View _root,ImageView iconView,TextView titleView,RecyclerView listView,EditText searchInput,TextView emptyView
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.listView = listView;
        this.searchInput = searchInput;
        this.emptyView  = emptyView;
    }

    // The views under the names the translation-language search screen reads (SearchTransActivity,
    // ShowKeyboardCoroutine, SearchTextWatchCollector): the search field (searchEt), its clear icon
    // (iv_del), the result list and the cancel text (tv_cancel).
    public final EditText getInputEt() {
        return searchInput;
    }

    public final EditText getSearchEt() {
        return searchInput;
    }

    public final ImageView getIcon() {
        return iconView;
    }

    public final RecyclerView getListRv() {
        return listView;
    }

    public final TextView getSendTv() {
        return emptyView;
    }
}
