/*
 * Abstract holder for a transcript and the two TextViews that show its text and translation, with
 * setTranscript left for a subclass to implement.
 */
package app.binding;

import android.view.View;

/**
 * Same shape as ItemCallRecognizeRHintBinding: a transcript plus its text and translation views.
 */
public abstract class TranscriptItemBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not final, so the subclass's setTranscript can replace it after construction.
     */
    public ai.braw.common.base.speech.AICallTranscript transcript;
    public final android.widget.TextView textView;
    public final android.widget.TextView translateView;

    public TranscriptItemBaseBinding(Object _bindingComponent, View _root, android.widget.TextView textView, android.widget.TextView translateView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.translateView = translateView;
    }

    public abstract void setTranscript(ai.braw.common.base.speech.AICallTranscript transcript);

}
