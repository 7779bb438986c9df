/*
 * Gathers the views of the speech-recognition and intent panel into public final fields: voicemail
 * and auto-reply hints, the intent list with its countdown, the mic and keypad switches, and two
 * scrolling text views. Twenty-nine views arrive through the constructor, and six more are found
 * afterwards by id under root. getIntentListRoot hands screens the asrRoot view. No observable
 * fields are registered, so the fields are fixed once construction ends.
 */
package app.binding;

import ai.braw.common.widget.CustomCountDownView;
import ai.braw.common.widget.ScrollTextView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public abstract class AsrIntentBaseBinding extends ViewDataBinding {
   public final ConstraintLayout asrContentBg;
   public final ConstraintLayout asrRoot;
   public final TextView autoReplyText;
   public final TextView autoReplying;
   public final ConstraintLayout autoReplyRoot;
   public final TextView changeKeypadText;
   public final ConstraintLayout changeKeypadLayout;
   public final CustomCountDownView countDownView;
   public final FrameLayout flIndicatorImageContainer;
   public final ImageView imgIntentClose;
   public final ImageView imgIntentIcon;
   public final ConstraintLayout items;
   public final LinearLayout llKeypadSpeech;
   public final TextView showInputText;
   public final ImageView showInputImg;
   public final TextView tvSpeakStateIndicator;
   public final ScrollTextView text;
   public final ScrollTextView tvOri;
   public final TextView tvMute;
   public final LinearLayout voicemailRoot;
   public final TextView voicemailText;
   public final RelativeLayout hintRoot;
   public final ImageView voiceIcon;
   public final ConstraintLayout showInputRoot;
   public final ConstraintLayout clMicRoot;
   public final ImageView voicemailIcon;
   public final RecyclerView recycleIntent;
   public final ConstraintLayout textLayout;
   public final ConstraintLayout intentRoot;
   // Views of the layout that the constructor's arguments don't hold, looked up by id in root.
   public final ScrollTextView scrollText;
   /**
    * This is typed as plain View, so callers must cast it before using anything beyond the View
    * API. Like the other five lookups, it is null when root holds no view with that id.
    */
   public final View speechTranslationLayout;
   /**
    * The two press views and their mirrors are found the same way, by id under root, and are
    * likewise null if missing.
    */
   public final View firstPressView;
   public final View firstPressMirror;
   public final View secondPressView;
   public final View secondPressMirror;

   /**
    * All 29 views must be passed in exactly this sequence, which is not the declaration order.
    * Many of them share a type (ConstraintLayout, TextView, ImageView), so a swap compiles
    * silently and puts the wrong view in a field.
    */
   public AsrIntentBaseBinding(Object bindingComponent, View root, ConstraintLayout items, ConstraintLayout textLayout, RelativeLayout hintRoot, TextView voicemailText, ImageView voicemailIcon, LinearLayout voicemailRoot, TextView autoReplyText, ConstraintLayout intentRoot, CustomCountDownView countDownView, FrameLayout flIndicatorImageContainer, ImageView imgIntentIcon, ConstraintLayout asrRoot, ConstraintLayout clMicRoot, RecyclerView recycleIntent, ConstraintLayout autoReplyRoot, ConstraintLayout changeKeypadLayout, LinearLayout llKeypadSpeech, ImageView imgIntentClose, TextView tvSpeakStateIndicator, ScrollTextView tvOri, ConstraintLayout asrContentBg, TextView autoReplying, ScrollTextView text, TextView changeKeypadText, TextView showInputText, ImageView showInputImg, ImageView voiceIcon, ConstraintLayout showInputRoot, TextView tvMute) {
      // 0 means there are no local fields for ViewDataBinding to observe.
      super(bindingComponent, root, 0);
      this.items = items;
      this.textLayout = textLayout;
      this.hintRoot = hintRoot;
      this.voicemailText = voicemailText;
      this.voicemailIcon = voicemailIcon;
      this.voicemailRoot = voicemailRoot;
      this.autoReplyText = autoReplyText;
      this.intentRoot = intentRoot;
      this.countDownView = countDownView;
      this.flIndicatorImageContainer = flIndicatorImageContainer;
      this.imgIntentIcon = imgIntentIcon;
      this.asrRoot = asrRoot;
      this.clMicRoot = clMicRoot;
      this.recycleIntent = recycleIntent;
      this.autoReplyRoot = autoReplyRoot;
      this.changeKeypadLayout = changeKeypadLayout;
      this.llKeypadSpeech = llKeypadSpeech;
      this.imgIntentClose = imgIntentClose;
      this.tvSpeakStateIndicator = tvSpeakStateIndicator;
      this.tvOri = tvOri;
      this.asrContentBg = asrContentBg;
      this.autoReplying = autoReplying;
      this.text = text;
      this.changeKeypadText = changeKeypadText;
      this.showInputText = showInputText;
      this.showInputImg = showInputImg;
      this.voiceIcon = voiceIcon;
      this.showInputRoot = showInputRoot;
      this.tvMute = tvMute;
      // These lookups run after super and after the assignments above. findViewById searches root
      // and its descendants, so if one of these six ids is missing from the inflated layout, its
      // field is left null rather than failing here.
      this.scrollText = root.findViewById(R.id.scrollText);
      this.speechTranslationLayout = root.findViewById(R.id.speechTranslationLayout);
      this.firstPressView = root.findViewById(R.id.firstPressView);
      this.firstPressMirror = root.findViewById(R.id.firstPressMirror);
      this.secondPressView = root.findViewById(R.id.secondPressView);
      this.secondPressMirror = root.findViewById(R.id.secondPressMirror);
   }

   // The names the screens read (the layout's ids) for the fields above.
   public ConstraintLayout getIntentListRoot() { return asrRoot; }
}
