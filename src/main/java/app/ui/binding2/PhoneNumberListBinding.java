/*
 * Abstract data binding base that keeps seven views of a list layout in final fields assigned from
 * the constructor, two of them EmptySpaceClickRecyclerView lists. It also has three non-final
 * control views that are assigned later.
 */
package app.ui.binding2;

import ai.braw.common.widget.EmptySpaceClickRecyclerView;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PhoneNumberListBinding extends androidx.databinding.ViewDataBinding {
    public final EmptySpaceClickRecyclerView recyclerView;
    public final ConstraintLayout emptyLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final View divider;
    public final EmptySpaceClickRecyclerView secondRecyclerView;
    public final ConstraintLayout contentLayout;
    /** The split screen's controls, hidden while a panel is full screen; set by the layout's binding. */
    public View controlStart;
    public View controlCenter;
    public View controlEnd;

    /**
     * Constructor parameters map to fields by position. The control views are not among them, so
     * they stay null until assigned.
     */
    public PhoneNumberListBinding(Object obj, View view, EmptySpaceClickRecyclerView emptySpaceClickRecyclerView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, View view2, EmptySpaceClickRecyclerView emptySpaceClickRecyclerView2, ConstraintLayout constraintLayout2) {
        // 0 local fields means the base class tracks no observable data.
        super(obj, view, 0);
        this.recyclerView = emptySpaceClickRecyclerView;
        this.emptyLayout = constraintLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.divider = view2;
        this.secondRecyclerView = emptySpaceClickRecyclerView2;
        this.contentLayout = constraintLayout2;
    }
}
