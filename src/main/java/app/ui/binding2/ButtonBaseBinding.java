/*
 * Holds the one action button for the bindings built on it; BleEarphoneBinding supplies it from
 * its view array.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public ButtonBaseBinding(Object _bindingComponent, View _root, AIButton actionButton){
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }
    // views
    public final AIButton actionButton;

}
