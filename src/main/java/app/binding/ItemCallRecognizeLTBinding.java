/*
 * Declares the views of a transcript row and the transcript variable meant to fill them. The views
 * are an included header binding plus name, content and time text views, and the subclass pushes
 * the transcript into them when it rebinds.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

public abstract class ItemCallRecognizeLTBinding extends androidx.databinding.ViewDataBinding {

    public AICallTranscript transcript;

    public final TranscriptRowBaseBinding headerBinding;

    public final TextView contentView;

    public final TextView nameView;

    public final TextView timeView;

    public ItemCallRecognizeLTBinding(Object obj, View view, TranscriptRowBaseBinding headerBinding, TextView nameView, TextView contentView, TextView timeView) {
        // One observable local field is declared, matching the field-0 case that the subclass
        // handles in onFieldChange.
        super(obj, view, 1);
        this.headerBinding = headerBinding;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    public abstract void setTranscript(AICallTranscript transcript);

}
