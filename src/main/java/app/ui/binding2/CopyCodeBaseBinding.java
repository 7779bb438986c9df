/*
 * Holds a code layout's action button, code text and the layout around that text, stored by the
 * constructor so screens can read them as typed fields.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CopyCodeBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final AIButton actionButton;
    public final TextView codeText;
    public final RelativeLayout codeLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CopyCodeBaseBinding(Object _bindingComponent, View _root,
 AIButton actionButton,  TextView codeText,  RelativeLayout codeLayout) {
        // Zero observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.codeText = codeText;
        this.codeLayout = codeLayout;
    }
}
