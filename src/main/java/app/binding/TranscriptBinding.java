/*
 * Abstract base for transcript row bindings: it holds the three text views and the current
 * AICallTranscript, which subclasses store and apply in setTranscript.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

public abstract class TranscriptBinding extends androidx.databinding.ViewDataBinding {

    public AICallTranscript mTranscript;

    public final TextView textView;

    public final TextView timeView;

    public final TextView translateView;

    /**
     * Views are matched by position: text, then time, then translation.
     */
    public TranscriptBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.textView = textView;
        this.timeView = textView2;
        this.translateView = textView3;
    }

    public abstract void setTranscript(AICallTranscript transcript);
}
