/*
 * Binds a transcript row: three text views fixed at construction, plus a mutable transcript slot
 * that subclasses fill through setTranscript.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AICallTranscriptBaseBinding extends ViewDataBinding {
   /**
    * The constructor does not set it, so it stays null until a subclass assigns it.
    */
   public AICallTranscript transcript;
   public final TextView originalText;
   public final TextView statusText;
   public final TextView translatedText;

   public AICallTranscriptBaseBinding(Object bindingComponent, View root, TextView originalText, TextView translatedText, TextView statusText) {
      super(bindingComponent, root, 0);
      this.originalText = originalText;
      this.translatedText = translatedText;
      this.statusText = statusText;
   }

   public abstract void setTranscript(AICallTranscript transcript);
}
