package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends k_2 {

    /**
     * Both views are stored as given, so a null argument leaves its field null.
     */
    public ListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, AITitleBar titleBar){
        super(_bindingComponent, 0, _root);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    // views
    public final RecyclerView recyclerView;
    public final AITitleBar titleBar;

}
