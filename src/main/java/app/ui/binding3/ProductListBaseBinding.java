package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two lists, a layout, an image and three texts, each assigned once.
 */
public abstract class ProductListBaseBinding extends ViewDataBinding {

    public final RecyclerView topList;

    public final ConstraintLayout rootLayout;

    public final RecyclerView planList;

    public final TextView titleText;

    public final ImageView imageView;

    public final TextView descText;

    public final TextView continueText;

    /**
     * The rootView parameter is stored in rootLayout and is separate from root, which goes to ViewDataBinding.
     * topList and planList share a type, so swapping them still compiles.
     */
    public ProductListBaseBinding(
            Object bindingComponent,
            View root,
            RecyclerView topList,
            ConstraintLayout rootView,
            RecyclerView planList,
            TextView titleText,
            ImageView imageView,
            TextView descText,
            TextView continueText) {
        super(bindingComponent, root, 0);
        this.topList = topList;
        this.rootLayout = rootView;
        this.planList = planList;
        this.titleText = titleText;
        this.imageView = imageView;
        this.descText = descText;
        this.continueText = continueText;
    }
}
