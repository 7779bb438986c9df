/*
 * Abstract base holding a single RecyclerView; it passes 0 to ViewDataBinding, so no observable
 * local fields are tracked.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ListBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
