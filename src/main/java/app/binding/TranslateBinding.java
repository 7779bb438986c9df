/*
 * Binds a transcript's translation into the title view. setVariable with id 8 stores the
 * transcript in the parent's titleHintView field and marks bit 0, and invalidateAll marks bit 1.
 * When either bit is set, executeBindings writes getTranslate() into titleView. The constructor
 * leaves dirtyFlags at 0.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.TextView;

public final class TranslateBinding extends ImageTitleBaseBinding {
   // Bindings that still have to be applied
   public long dirtyFlags;

   public TranslateBinding(Object bindingComponent, View root, View contentView, TextView titleView) {
      super(bindingComponent, root, contentView, titleView);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // This reads back the value that setVariable stored; it is null until a transcript is set.
      AICallTranscript transcript = (AICallTranscript)super.titleHintView;
      // Rebind when the transcript changed or everything was invalidated
      long changed = flags & 3L;
      // Example: after setVariable(8, t) the flags are 1, so changed is 1 and the text becomes
      // t.getTranslate(). With flags 0, both the lookup and setText are skipped. With a null
      // transcript, null text is passed.
      String translate = changed != 0L && transcript != null ? transcript.getTranslate() : null;
      if (changed != 0L) {
         TextViewBindingAdapter.setText(super.titleView, translate);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (8 == variableId) {
         super.titleHintView = (AICallTranscript)(Object)variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(8);
         this.requestRebind();
         handled = true;
      } else {
         // Any other id returns false without touching the flags.
         handled = false;
      }

      return handled;
   }
}
