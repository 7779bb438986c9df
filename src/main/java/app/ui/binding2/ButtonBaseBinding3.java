/*
 * Holds a layout's two button views for screens that read them as typed fields, plus optional
 * extra views that are filled in after construction.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding3 extends ViewDataBinding {

    /**
     * Neither constructor sets it, so it stays null until a caller assigns it.
     */
    public Object boundVariable;
    public final AIButton firstButton;
    public final LinearLayout secondButton;
    /** The number screen's pick views and greeting (NumberFragment); set by that layout's binding. */
    public View selectAnce;
    /**
     * Like selectAnce, selectBtn and title are left null by both constructors.
     */
    public AIButton selectBtn;
    public TextView title;

    /**
     * Both overloads store the views the same way; this one is chosen when the second argument's
     * declared type is AIButton, and the other one for any other LinearLayout.
     */
    public ButtonBaseBinding3(Object _bindingComponent, View _root,
 AIButton firstButton,  AIButton secondButton) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public ButtonBaseBinding3(Object _bindingComponent, View _root,
 AIButton firstButton,  LinearLayout secondButton) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
