/*
 * Declares the three text views of a transcript row and the current AICallTranscript, leaving
 * setTranscript to a subclass that stores it and schedules the view update.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CallTranscriptBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView text;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView translateView;
    public AICallTranscript transcript;


    public CallTranscriptBindingBase(Object _bindingComponent, View _root, TextView text, TextView timeView, TextView translateView
    ) {
        // No observable local fields are declared.
        super(_bindingComponent, _root, 0);
        this.text = text;
        this.timeView = timeView;
        this.translateView = translateView;
    }

    public abstract void setTranscript(@Nullable AICallTranscript transcript);

}
