/*
 * Abstract binding base for a transcript item. It holds the text and translation views and
 * declares the AICallTranscript variable, whose setter a concrete binding implements.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

public abstract class ItemCallRecognizeLTHintBinding extends androidx.databinding.ViewDataBinding {

    public final TextView textView;
    public final TextView translateView;

    public AICallTranscript mTranscript;

    public ItemCallRecognizeLTHintBinding(Object obj, View view, TextView textView, TextView translateView) {
        super(obj, view, 0);
        this.textView = textView;
        this.translateView = translateView;
    }

    public abstract void setTranscript(AICallTranscript transcript);
}
