/*
 * Holds the views of the guide_number_new_s5_fragment layout: a go button, a ConstraintLayout, a
 * ScrollLoopRecyclerView and an invitation text. Subclasses pass them in, and the static inflate
 * methods delegate to ViewDataBinding.inflateInternal. getCl and getRecycle expose two of the
 * fields under the layout's ids.
 */
package app.binding4;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ai.braw.common.widget.AIButton;

import android.talk.ai.at.ui.report.view.ScrollLoopRecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPageBaseBinding extends ViewDataBinding {

    public final AIButton goButton;
    /**
     * The subclass fills this field from the cl slot, not from slot 0 where the binding's root
     * sits.
     */
    public final ConstraintLayout rootLayout;
    public final ScrollLoopRecyclerView recyclerView;
    public final TextView invitationText;
    public RecyclerPageBaseBinding(Object _bindingComponent, View _root, AIButton goButton
        , ConstraintLayout rootLayout, ScrollLoopRecyclerView recyclerView, TextView invitationText
        ) {
        super(_bindingComponent, _root, defaultIndex);
        this.goButton = goButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.invitationText = invitationText;
    }
    public static final int defaultIndex = 0;

    public static RecyclerPageBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerPageBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return is cast to RecyclerPageBaseBinding, so the s5 layout must map to a subclass
        // of it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.guide_number_new_s5_fragment, root, attachToRoot, null);
    }

    // The names the screens read (the layout's ids) for the fields above.
    public ConstraintLayout getCl() { return rootLayout; }
    public ScrollLoopRecyclerView getRecycle() { return recyclerView; }
}
