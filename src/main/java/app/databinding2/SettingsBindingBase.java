/*
 * Base binding that keeps the settings layout's views as final fields: a title bar, the root
 * ConstraintLayout, four option bars, an avatar image and a version text. It observes no fields
 * (the 0 passed to super).
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {
    public final AINormalOptionBar accountBar;
    public final AINormalOptionBar logoutBar;
    public final AINormalOptionBar notificationBar;
    public final AINormalOptionBar phoneBar;
    public final ConstraintLayout rootLayout;
    public final TextView versionText;
    public final ImageView avatarImage;
    public final AITitleBar titleBar;

    /**
     * Parameters arrive as title bar, root, account bar, avatar, phone bar, notification bar,
     * logout bar, version text. The avatar sits between the option bars, and the option bar
     * arguments share one type, so they are told apart only by position.
     */
    public SettingsBindingBase(Object obj, View view, AITitleBar aITitleBar, ConstraintLayout constraintLayout, AINormalOptionBar aINormalOptionBar, ImageView imageView, AINormalOptionBar aINormalOptionBar2, AINormalOptionBar aINormalOptionBar3, AINormalOptionBar aINormalOptionBar4, TextView textView) {
        super(obj, view, 0);
        this.titleBar = aITitleBar;
        this.rootLayout = constraintLayout;
        this.accountBar = aINormalOptionBar;
        this.avatarImage = imageView;
        this.phoneBar = aINormalOptionBar2;
        this.notificationBar = aINormalOptionBar3;
        this.logoutBar = aINormalOptionBar4;
        this.versionText = textView;
    }

}
