/*
 * Holds a list and a title bar for a tip list layout; the constructor takes the list first and the
 * title bar second and stores each unchanged.
 */
package app.databinding;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TipListBaseBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final AITitleBar titleBar;

    public TipListBaseBinding(Object obj, View view, RecyclerView recyclerView, AITitleBar aITitleBar) {
        super(obj, view, 0);
        this.listView = recyclerView;
        this.titleBar = aITitleBar;
    }
}
