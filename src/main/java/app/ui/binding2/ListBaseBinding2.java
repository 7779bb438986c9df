/*
 * Abstract base that stores a layout's LinearLayout and RecyclerView in final fields; the 0 passed
 * to ViewDataBinding reserves no observable-field slots.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding2 extends androidx.databinding.ViewDataBinding {
    public final LinearLayout listLayout;
    public final RecyclerView recyclerList;

    public ListBaseBinding2(Object obj, View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.listLayout = linearLayout;
        this.recyclerList = recyclerView;
    }
}
