/*
 * Holds the views of an action-button layout as public final fields, passing the root and binding
 * component to ViewDataBinding with zero observable fields.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final AIButton action;
    public final TextView subMain;
    public final TextView subTitle;
    public final ImageView iconView;

    /**
     * Arguments are stored by position, so the view passed as main is kept in subMain and the view
     * passed as subMain is kept in subTitle.
     */
    public ActionButtonBinding(Object _bindingComponent, View _root, AIButton action, TextView main, TextView subMain, ImageView iconView) {
        super(_bindingComponent, _root, 0);
        this.action = action;
        this.subMain = main;
        this.subTitle = subMain;
        this.iconView = iconView;
    }
}
