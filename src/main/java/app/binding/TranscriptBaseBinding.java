/*
 * Base for transcript rows: three text views kept in final fields, and a transcript reference that
 * subclasses store through setTranscript. No observable fields are tracked.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TranscriptBaseBinding extends ViewDataBinding {
    public AICallTranscript transcript;
    public final TextView textView;
    public final TextView timeText;
    public final TextView translateText;


    public TranscriptBaseBinding(Object bindingComponent, View root, TextView textView, TextView timeText, TextView translateText) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.timeText = timeText;
        this.translateText = translateText;
    }

    /**
     * Subclasses implement this to store the transcript and schedule a pass that pushes it into
     * the views.
     */
    public abstract void setTranscript(AICallTranscript transcript);
}
