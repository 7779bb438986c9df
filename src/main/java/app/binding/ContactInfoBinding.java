/*
 * Holds a screen's title, list, button, message and hint views, plus the layouts around them, all
 * passed in already resolved and kept in final fields. The one getter returns the linearLayout
 * field under the name getEmptyView, so the same view is reachable either way.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactInfoBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final AIButton button;

    public final TextView messageView;

    public final ConstraintLayout constraintLayout;

    public final TextView hintView;

    public ContactInfoBinding(Object obj, View view, TextView titleView, LinearLayout linearLayout, RecyclerView recyclerView,
            AIButton button, TextView messageView, ConstraintLayout constraintLayout, TextView hintView) {
        // Zero observable local fields are declared, so this level binds nothing and only stores
        // views.
        super(obj, view, 0);
        this.titleView = titleView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.button = button;
        this.messageView = messageView;
        this.constraintLayout = constraintLayout;
        this.hintView = hintView;
    }

    // The names the screens read (the layout's ids) for the fields above.
    public LinearLayout getEmptyView() { return linearLayout; }
}
