/*
 * Abstract binding for a transcript row with a speaker TextView and a content TextView;
 * setTranscript, left to subclasses, receives the AICallTranscript for the row.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

public abstract class ItemCallRecognizeLHintBinding extends androidx.databinding.ViewDataBinding {

    public final TextView speakerView;

    public final TextView contentView;

    public AICallTranscript transcript;

    public ItemCallRecognizeLHintBinding(Object _bindingComponent, View _root,TextView speakerView,TextView contentView
    ) {
        super(_bindingComponent, _root, 0);
        this.speakerView = speakerView;
        this.contentView = contentView;
    }

    public abstract void setTranscript(AICallTranscript transcript);

}
