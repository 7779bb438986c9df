/*
 * Holds a list and a title bar from a list-with-title layout and exposes the list a second time
 * through getRecyclerView. The getter returns the same field, so both names see the same
 * RecyclerView.
 */
package app.databinding;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTitleBaseBinding extends ViewDataBinding {
    public final RecyclerView listRecyclerView;
    public final AITitleBar titleBar;

    /** listRecyclerView under the name the message signature screen reads. */
    public final RecyclerView getRecyclerView() {
        return listRecyclerView;
    }

    public ListTitleBaseBinding(Object obj, View view, RecyclerView recyclerView, AITitleBar aITitleBar) {
        super(obj, view, 0);
        this.listRecyclerView = recyclerView;
        this.titleBar = aITitleBar;
    }
}
