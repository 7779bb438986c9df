/*
 * Base holder for a list screen with an empty state. It keeps the empty-state holder, which
 * AiCallRecordBinding may pass as null, and the RecyclerView, and it tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends androidx.databinding.ViewDataBinding {

    // Data fields
    public final ViewRootHolder emptyState;
    public final RecyclerView recyclerView;

    public EmptyListBinding(Object _bindingComponent,
                            View _root,
                            ViewRootHolder _emptyState,
                            RecyclerView _recyclerView) {
        super(_bindingComponent, _root, 0);
        this.emptyState = _emptyState;
        this.recyclerView = _recyclerView;
    }
}
