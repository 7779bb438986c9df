package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.databinding.k_2;

public abstract class ButtonBaseBinding extends k_2 {

    /**
     * The button is stored as given, so a null argument leaves actionButton null.
     */
    public ButtonBaseBinding(Object _bindingComponent, View _root, AIButton actionButton){
        super(_bindingComponent, 0, _root);
        this.actionButton = actionButton;
    }
    // views
    public final AIButton actionButton;

}
