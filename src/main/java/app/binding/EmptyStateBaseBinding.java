/*
 * Abstract binding base holding an empty-state RelativeLayout and a RecyclerView list. It declares
 * no variables, and because 0 is passed to ViewDataBinding, it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyStateBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout empty;
    public final RecyclerView list;

    public EmptyStateBaseBinding(Object obj, View view, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.empty = relativeLayout;
        this.list = recyclerView;
    }
}
