/*
 * Abstract holder for an indexed list screen's views, filled once by a subclass constructor and
 * read through public final fields.
 */
package app.databinding2;

import ai.braw.common.widget.indexlayout.IndexLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IndexListBindingBase2 extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final IndexLayout indexLayout;
    public final LinearLayout containerLayout;
    public final TextView titleView;

    public IndexListBindingBase2(Object _bindingComponent, View _root, RecyclerView recyclerView
        , IndexLayout indexLayout, LinearLayout containerLayout, TextView titleView) {
        // The 0 tells ViewDataBinding this layout has no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.indexLayout = indexLayout;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }
}
