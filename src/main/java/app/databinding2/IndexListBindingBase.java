/*
 * Base binding that keeps the five views of the indexed list as final fields. The constructor
 * takes them as title, index layout, list, search icon, hint, which is not the order the fields
 * are declared in, so callers must pass them in that sequence.
 */
package app.databinding2;

import ai.braw.common.widget.indexlayout.IndexLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IndexListBindingBase extends androidx.databinding.ViewDataBinding {
    public final IndexLayout indexLayout;
    public final TextView hintText;
    public final RecyclerView recyclerView;
    public final ImageView searchIcon;
    public final TextView titleText;

    public IndexListBindingBase(Object obj, View view, TextView textView,
                                IndexLayout indexLayout, RecyclerView recyclerView, ImageView imageView,
                                TextView textView2) {
        super(obj, view, 0);
        this.titleText = textView;
        this.indexLayout = indexLayout;
        this.recyclerView = recyclerView;
        this.searchIcon = imageView;
        this.hintText = textView2;
    }

}
