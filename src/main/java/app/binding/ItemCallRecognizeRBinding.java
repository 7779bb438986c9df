/*
 * Declares the views of a call-transcript row and the AICallTranscript it shows, leaving the
 * binding of that model to a subclass through setModel.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCallRecognizeRBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final TextView text;
    public final TextView translate;
    public final TextView translateText;
    public final TextView intentTip;

    public AICallTranscript mModel;

    public ItemCallRecognizeRBinding(Object _bindingComponent, View _root, LinearLayout root, TextView text, TextView translate, TextView translateText, TextView intentTip) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.text = text;
        this.translate = translate;
        this.translateText = translateText;
        this.intentTip = intentTip;
    }

    /**
     * TranscriptItemBindingImpl stores the model, marks it dirty and requests a rebind, so the
     * views change only on the next executeBindings pass.
     */
    public abstract void setModel(AICallTranscript model);
}
