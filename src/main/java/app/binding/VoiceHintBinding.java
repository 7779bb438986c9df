/*
 * Concrete voice-hint binding that takes its seven views from the caller and forwards them to
 * VoiceHintBaseBinding in the same order. It keeps a dirtyFlags word under its own lock. The
 * constructor leaves it at 0, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings, which applies nothing, zeroes it again.
 */
package app.binding;

import ai.braw.common.widget.CustomCountDownView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class VoiceHintBinding extends VoiceHintBaseBinding {
   // Maps view ids to their index in the bound views array
   public static final SparseIntArray viewIdMap;
   // Bindings that still have to be applied
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      // Maps each view id of the layout to a slot from 1 to 7, filled once at class
      // initialisation. The constructor takes its views directly rather than through this map.
      ids.put(R.id.llTop, 1);
      viewIdMap.put(R.id.voiceHintImg, 2);
      viewIdMap.put(R.id.title, 3);
      viewIdMap.put(R.id.tvStatus, 4);
      viewIdMap.put(R.id.tvTips, 5);
      viewIdMap.put(R.id.imgIntentClose, 6);
      viewIdMap.put(R.id.countDownView, 7);
   }

   public VoiceHintBinding(Object bindingComponent, View root, CustomCountDownView countDownView, ImageView voiceHintImg, TextView title, TextView tvStatus, TextView tvTips, ConstraintLayout llTop, ImageView imgIntentClose) {
      super(bindingComponent, root, countDownView, voiceHintImg, title, tvStatus, tvTips, llTop, imgIntentClose);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // True for every id; no variable is stored.
      return true;
   }
}
