/*
 * Holds a title bar, a ProgressBar and three TextViews as public final fields set once by the
 * constructor.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    /**
     * primaryText, secondaryText and tertiaryText are consecutive TextView parameters, so a
     * subclass that passes them out of order still compiles and fills the wrong fields.
     */
    public ProgressBaseBinding(Object _bindingComponent, View _root, AITitleBar titleBar, ProgressBar progressBar, TextView primaryText, TextView secondaryText, TextView tertiaryText){
        super(_bindingComponent, _root, 0);
        this.titleBar = titleBar;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
    // views
    public final AITitleBar titleBar;
    public final ProgressBar progressBar;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

}
