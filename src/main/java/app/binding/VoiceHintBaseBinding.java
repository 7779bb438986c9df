/*
 * Holds the views of a voice-hint panel: a countdown, an image, title, status and tips text, a top
 * container and a close icon. Each is set once by the constructor, with no observable fields.
 */
package app.binding;

import ai.braw.common.widget.CustomCountDownView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceHintBaseBinding extends ViewDataBinding {
   public final CustomCountDownView countDownView;
   public final TextView title;
   public final ConstraintLayout llTop;
   public final ImageView imgIntentClose;
   public final TextView tvStatus;
   public final TextView tvTips;
   public final ImageView voiceHintImg;

   /**
    * Callers pass countDownView first and imgIntentClose last. That order, not the field order,
    * decides which view lands in which field.
    */
   public VoiceHintBaseBinding(Object bindingComponent, View root, CustomCountDownView countDownView, ImageView voiceHintImg, TextView title, TextView tvStatus, TextView tvTips, ConstraintLayout llTop, ImageView imgIntentClose) {
      super(bindingComponent, root, 0);
      this.countDownView = countDownView;
      this.voiceHintImg = voiceHintImg;
      this.title = title;
      this.tvStatus = tvStatus;
      this.tvTips = tvTips;
      this.llTop = llTop;
      this.imgIntentClose = imgIntentClose;
   }
}
