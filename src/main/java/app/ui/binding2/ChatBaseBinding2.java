/*
 * Holds the views of a chat list screen once a subclass has found them: bottom and root layouts,
 * three images, a RecyclerView, an empty-state text, and titleBar, which is a nested
 * FilterTagsBinding rather than a view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatBaseBinding2 extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout bottomView;
    public final FilterTagsBinding titleBar;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ConstraintLayout rootView;
    public final RecyclerView listView;
    public final TextView emptyView;

    public ChatBaseBinding2(Object bindingComponent, View root, ConstraintLayout bottomView,
            FilterTagsBinding titleBar, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ConstraintLayout rootView, RecyclerView listView, TextView emptyView) {
        // Reserves one observed local field in ViewDataBinding, so local field id 0 is the only
        // valid one for subclasses.
        super(bindingComponent, root, 1);
        this.bottomView = bottomView;
        this.titleBar = titleBar;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.rootView = rootView;
        this.listView = listView;
        this.emptyView = emptyView;
    }
}
