/*
 * Holds the views of a status card as public final fields set once in the constructor: a
 * ConstraintLayout root, an icon, a status view and four text views. It declares no variables and
 * passes zero observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusCardBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final View statusRoot;
    public final TextView subTitle;
    public final TextView subTitleRight;
    public final TextView subTitleRole;
    public final TextView title;

    public StatusCardBinding(Object _bindingComponent, View _root, ConstraintLayout root, ImageView icon, View statusRoot, TextView subTitle, TextView subTitleRight, TextView subTitleRole, TextView title) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.icon = icon;
        this.statusRoot = statusRoot;
        this.subTitle = subTitle;
        this.subTitleRight = subTitleRight;
        this.subTitleRole = subTitleRole;
        this.title = title;
    }
}
