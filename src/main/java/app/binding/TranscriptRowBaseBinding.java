/*
 * Holds a transcript row, made of an included IntentInfoBinding header, a content layout and a
 * name view, plus the transcript that a subclass stores through setTranscript.
 */
package app.binding;

import android.view.View;

public abstract class TranscriptRowBaseBinding extends androidx.databinding.ViewDataBinding {

    public final IntentInfoBinding headerView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView nameView;

    public ai.braw.common.base.speech.AICallTranscript transcript;

    public TranscriptRowBaseBinding(Object _bindingComponent, View _root, IntentInfoBinding intentInfoBinding, android.widget.LinearLayout contentLayout, android.widget.TextView nameView) {
        // Passes 1, reserving one observable field slot, where the other base bindings here pass
        // 0.
        super(_bindingComponent, _root, 1);
        this.headerView = intentInfoBinding;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
    }

    public abstract void setTranscript(ai.braw.common.base.speech.AICallTranscript transcript);

}
