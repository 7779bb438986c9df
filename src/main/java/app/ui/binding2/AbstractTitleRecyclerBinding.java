/*
 * Keeps the single RecyclerView of a layout in a final field for TitleRecyclerBinding to fill, and
 * declares no observable fields to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTitleRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public AbstractTitleRecyclerBinding (Object bindingComponent, View root , RecyclerView recyclerView )
     {
         super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
