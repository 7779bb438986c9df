package app.binding;

import ai.braw.common.base.vm.BaseViewModel;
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

/**
 * Concrete binding for the intent panel with no variables: j1 accepts every id, d1 always returns
 * false, and V0 only clears the flags.
 */
public final class IntentPanelBinding extends AsrIntentBaseBinding {
   // Maps view ids to their index in the bound views array
   public static final SparseIntArray viewIdMap;
   // Bindings that still have to be applied
   public long dirtyFlags;

   static {
      // The highest index is 35, so an array built from this map needs 36 slots. Some ids, such as
      // voicemailHintClose, intentListRoot, rlSpeakStateIndicator, changeKeypadImg,
      // openQuickReply2 and tv_recent_speak, have a slot but no field in AsrIntentBaseBinding.
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.ViewIds.items, 1);
      viewIdMap.put(R.ViewIds.textLayout, 2);
      viewIdMap.put(R.ViewIds.hintRoot, 3);
      viewIdMap.put(R.ViewIds.voicemailRoot, 4);
      viewIdMap.put(R.ViewIds.voicemailIcon, 5);
      viewIdMap.put(R.ViewIds.voicemailText, 6);
      viewIdMap.put(R.ViewIds.voicemailHintClose, 7);
      viewIdMap.put(R.ViewIds.intentRoot, 8);
      viewIdMap.put(R.ViewIds.autoReplyRoot, 9);
      viewIdMap.put(R.ViewIds.autoReplyText, 10);
      viewIdMap.put(R.ViewIds.autoReplying, 11);
      viewIdMap.put(R.ViewIds.intentListRoot, 12);
      viewIdMap.put(R.ViewIds.imgIntentIcon, 13);
      viewIdMap.put(R.ViewIds.imgIntentClose, 14);
      viewIdMap.put(R.ViewIds.countDownView, 15);
      viewIdMap.put(R.ViewIds.recycleIntent, 16);
      viewIdMap.put(R.ViewIds.rlSpeakStateIndicator, 17);
      viewIdMap.put(R.ViewIds.flIndicatorImageContainer, 18);
      viewIdMap.put(R.ViewIds.tvSpeakStateIndicator, 19);
      viewIdMap.put(R.ViewIds.asrContentBgView, 20);
      viewIdMap.put(R.ViewIds.asrRoot, 21);
      viewIdMap.put(R.ViewIds.tvOri, 22);
      viewIdMap.put(R.ViewIds.text, 23);
      viewIdMap.put(R.ViewIds.ll_keypad_speech, 24);
      viewIdMap.put(R.ViewIds.changeKeypadLayout, 25);
      viewIdMap.put(R.ViewIds.changeKeypadImg, 26);
      viewIdMap.put(R.ViewIds.changeKeypadText, 27);
      viewIdMap.put(R.ViewIds.openQuickReply2, 28);
      viewIdMap.put(R.ViewIds.clMicRoot, 29);
      viewIdMap.put(R.ViewIds.voice1, 30);
      viewIdMap.put(R.ViewIds.tv_mute, 31);
      viewIdMap.put(R.ViewIds.tv_recent_speak, 32);
      viewIdMap.put(R.ViewIds.showInput, 33);
      viewIdMap.put(R.ViewIds.showInputImg, 34);
      viewIdMap.put(R.ViewIds.showInputText, 35);
   }

   /**
    * Takes views that are already resolved and never reads viewIdMap itself. Callers must pass
    * each view in the order AsrIntentBaseBinding expects. This constructor does not call a1, so
    * dirtyFlags starts at 0.
    */
   public IntentPanelBinding(Object bindingComponent, View root, ConstraintLayout items, ConstraintLayout textLayout, RelativeLayout hintRoot, TextView voicemailText, ImageView voicemailIcon, LinearLayout voicemailRoot, TextView autoReplyText, ConstraintLayout intentRoot, CustomCountDownView countDownView, FrameLayout flIndicatorImageContainer, ImageView imgIntentIcon, ConstraintLayout asrRoot, ConstraintLayout clMicRoot, RecyclerView recycleIntent, ConstraintLayout autoReplyRoot, ConstraintLayout changeKeypadLayout, LinearLayout llKeypadSpeech, ImageView imgIntentClose, TextView tvSpeakStateIndicator, ScrollTextView tvOri, ConstraintLayout asrContentBg, TextView autoReplying, ScrollTextView text, TextView changeKeypadText, TextView showInputText, ImageView showInputImg, ImageView voiceIcon, ConstraintLayout showInputRoot, TextView tvMute) {
      super(bindingComponent, root, items, textLayout, hintRoot, voicemailText, voicemailIcon, voicemailRoot, autoReplyText, intentRoot, countDownView, flIndicatorImageContainer, imgIntentIcon, asrRoot, clMicRoot, recycleIntent, autoReplyRoot, changeKeypadLayout, llKeypadSpeech, imgIntentClose, tvSpeakStateIndicator, tvOri, asrContentBg, autoReplying, text, changeKeypadText, showInputText, showInputImg, voiceIcon, showInputRoot, tvMute);
   }

   @Override
   public final void V0() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean Y0() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void a1() {
      synchronized (this) {
         // 1 is the only flag bit, since there are no variables to track separately.
         this.dirtyFlags = 1L;
      }
      this.f1();
   }

   @Override
   public final boolean d1(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean j1(int variableId, BaseViewModel variable) {
      return true;
   }
}
