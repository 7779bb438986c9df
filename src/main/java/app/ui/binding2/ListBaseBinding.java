/*
 * Holds a RecyclerView and a title bar as public final fields set once by the constructor. It
 * watches no observable fields, since the constructor passes 0 to ViewDataBinding.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public ListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, AITitleBar titleBar){
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    // views
    public final RecyclerView recyclerView;
    public final AITitleBar titleBar;

}
