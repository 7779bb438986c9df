/*
 * Concrete binding for the intent panel whose views are all supplied by the caller. The
 * constructor forwards its 29 views unchanged to AsrIntentBaseBinding, which also looks up six
 * more by id. It neither calls mapBindings nor sets dirtyFlags, so dirtyFlags starts at 0 and
 * hasPendingBindings is false at first. Every variable id is accepted and no value is kept, and
 * executeBindings only clears the flags.
 */
package app.binding;

import ai.braw.common.widget.CustomCountDownView;
import ai.braw.common.widget.ScrollTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class IntentPanelBinding extends AsrIntentBaseBinding {
   // Maps view ids to their index in the bound views array
   public static final SparseIntArray viewIdMap;
   // Bindings that still have to be applied
   public long dirtyFlags;

   static {
      // Maps each view id of the panel layout to a slot, numbered 1 to 35 with no slot reused,
      // filled once when the class is initialised. Slot 0 gets no entry.
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.items, 1);
      viewIdMap.put(R.id.textLayout, 2);
      viewIdMap.put(R.id.hintRoot, 3);
      viewIdMap.put(R.id.voicemailRoot, 4);
      viewIdMap.put(R.id.voicemailIcon, 5);
      viewIdMap.put(R.id.voicemailText, 6);
      viewIdMap.put(R.id.voicemailHintClose, 7);
      viewIdMap.put(R.id.intentRoot, 8);
      viewIdMap.put(R.id.autoReplyRoot, 9);
      viewIdMap.put(R.id.autoReplyText, 10);
      viewIdMap.put(R.id.autoReplying, 11);
      viewIdMap.put(R.id.intentListRoot, 12);
      viewIdMap.put(R.id.imgIntentIcon, 13);
      viewIdMap.put(R.id.imgIntentClose, 14);
      viewIdMap.put(R.id.countDownView, 15);
      viewIdMap.put(R.id.recycleIntent, 16);
      viewIdMap.put(R.id.rlSpeakStateIndicator, 17);
      viewIdMap.put(R.id.flIndicatorImageContainer, 18);
      viewIdMap.put(R.id.tvSpeakStateIndicator, 19);
      viewIdMap.put(R.id.asrContentBgView, 20);
      viewIdMap.put(R.id.asrRoot, 21);
      viewIdMap.put(R.id.tvOri, 22);
      viewIdMap.put(R.id.text, 23);
      viewIdMap.put(R.id.ll_keypad_speech, 24);
      viewIdMap.put(R.id.changeKeypadLayout, 25);
      viewIdMap.put(R.id.changeKeypadImg, 26);
      viewIdMap.put(R.id.changeKeypadText, 27);
      viewIdMap.put(R.id.openQuickReply2, 28);
      viewIdMap.put(R.id.clMicRoot, 29);
      viewIdMap.put(R.id.voice1, 30);
      viewIdMap.put(R.id.tv_mute, 31);
      viewIdMap.put(R.id.tv_recent_speak, 32);
      viewIdMap.put(R.id.showInput, 33);
      viewIdMap.put(R.id.showInputImg, 34);
      viewIdMap.put(R.id.showInputText, 35);
   }

   /**
    * The parameters mirror AsrIntentBaseBinding's constructor one for one, in the same order. Any
    * reordering there must be repeated here, or same-typed views land in the wrong fields without
    * a compile error.
    */
   public IntentPanelBinding(Object bindingComponent, View root, ConstraintLayout items, ConstraintLayout textLayout, RelativeLayout hintRoot, TextView voicemailText, ImageView voicemailIcon, LinearLayout voicemailRoot, TextView autoReplyText, ConstraintLayout intentRoot, CustomCountDownView countDownView, FrameLayout flIndicatorImageContainer, ImageView imgIntentIcon, ConstraintLayout asrRoot, ConstraintLayout clMicRoot, RecyclerView recycleIntent, ConstraintLayout autoReplyRoot, ConstraintLayout changeKeypadLayout, LinearLayout llKeypadSpeech, ImageView imgIntentClose, TextView tvSpeakStateIndicator, ScrollTextView tvOri, ConstraintLayout asrContentBg, TextView autoReplying, ScrollTextView text, TextView changeKeypadText, TextView showInputText, ImageView showInputImg, ImageView voiceIcon, ConstraintLayout showInputRoot, TextView tvMute) {
      super(bindingComponent, root, items, textLayout, hintRoot, voicemailText, voicemailIcon, voicemailRoot, autoReplyText, intentRoot, countDownView, flIndicatorImageContainer, imgIntentIcon, asrRoot, clMicRoot, recycleIntent, autoReplyRoot, changeKeypadLayout, llKeypadSpeech, imgIntentClose, tvSpeakStateIndicator, tvOri, asrContentBg, autoReplying, text, changeKeypadText, showInputText, showInputImg, voiceIcon, showInputRoot, tvMute);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // This read uses the same lock that executeBindings and invalidateAll write under, so a
      // caller on another thread sees a whole long value, old or new.
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      // Bit 0 is set first, then ViewDataBinding is asked to schedule a rebind. When that rebind
      // runs, executeBindings finds nothing to apply and only zeroes the flags.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The super call registered 0 observable fields, so there is no field change to react to;
      // false tells ViewDataBinding that no rebind is needed.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true whatever the id, so this binding claims every variable while keeping none of
      // them.
      return true;
   }
}
