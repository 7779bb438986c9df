/*
 * Base binding that exposes one RecyclerView as a public final field and registers zero observed
 * fields with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerViewBaseBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }
}
