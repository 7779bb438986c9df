/*
 * Base for a layout with a root ConstraintLayout, a RecyclerView and a footer view, held as final
 * public fields, with no observed fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatListBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final View footerView;

    public ChatListBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, RecyclerView recyclerView, View footerView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    /** The manage-numbers card's title row (viewManageTitle), which the Me tab makes clickable. */
    public View getFirstLayout() {
        // Looks the view up by id under the root on each call, so the result is null when the
        // bound layout has no view with that id.
        return getRoot().findViewById(com.aiphone.secondphonenumber.R.id.viewManageTitle);
    }
}
