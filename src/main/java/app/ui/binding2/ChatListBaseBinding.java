package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatListBaseBinding extends k_2 {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final View footerView;

    /**
     * Fields are assigned by position. footerView takes any View, so a ConstraintLayout meant for
     * rootLayout would also fit there.
     */
    public ChatListBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, RecyclerView recyclerView, View footerView) {
        super( _bindingComponent, 0, _root);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
