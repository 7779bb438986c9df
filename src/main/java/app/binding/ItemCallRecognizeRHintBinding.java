package app.binding;

import android.view.View;

public abstract class ItemCallRecognizeRHintBinding extends androidx.databinding.ViewDataBinding {

    /**
     * ItemCallRecognizeRHintBindingImpl assigns this in setTranscript and reads it in V0. A null value leaves
     * both views with null text.
     */
    public ai.braw.common.base.speech.AICallTranscript transcript;
    public final android.widget.TextView textView;
    public final android.widget.TextView translateView;

    public ItemCallRecognizeRHintBinding(Object _bindingComponent, View _root, android.widget.TextView textView, android.widget.TextView translateView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.translateView = translateView;
    }

    /**
     * Each implementation decides how a new transcript reaches the views.
     */
    public abstract void setTranscript(ai.braw.common.base.speech.AICallTranscript transcript);

}
