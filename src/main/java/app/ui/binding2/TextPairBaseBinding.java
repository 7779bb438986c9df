/*
 * Holds a ConstraintLayout and two AppCompatTextViews as public final fields. rootLayout is a
 * separate parameter from _root, so a subclass may pass the same view for both or different ones.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {

    public TextPairBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView firstText, AppCompatTextView secondText){
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

}
