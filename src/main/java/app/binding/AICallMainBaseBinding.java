/*
 * Holds the views of a call screen's layout as public final fields, so screen code reaches them
 * without lookups. A subclass passes each view in once through the constructor. It extends the
 * androidx ViewDataBinding and registers no observable fields, so nothing here rebinds on its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AICallMainBaseBinding extends ViewDataBinding {
   public final LinearLayout bottomBar;
   public final ImageView imgAvatar;
   public final ImageView imgBack;
   public final ImageView imgKeypad;
   public final ImageView imgMute;
   public final ImageView imgSpeaker;
   public final ConstraintLayout layoutControls;
   public final ConstraintLayout layoutTop;
   public final FrameLayout flPreview;
   public final FrameLayout flVideo;
   public final ConstraintLayout clRoot;
   public final LinearLayout llBottom;
   public final TextView tvName;
   public final TextView tvStatus;
   public final TextView tvTimer;
   public final View viewDivider;
   public final View viewOverlay;

   /**
    * Arguments come in this parameter order, not in field order: bottomBar, imgSpeaker, imgMute
    * and so on. Many views share a type, so swapping two of them compiles but wires the wrong view
    * into a field.
    */
   public AICallMainBaseBinding(Object bindingComponent, View root, LinearLayout bottomBar, ImageView imgSpeaker, ImageView imgMute, ImageView imgKeypad, ConstraintLayout layoutControls, TextView tvName, ImageView imgAvatar, ImageView imgBack, ConstraintLayout layoutTop, TextView tvStatus, TextView tvTimer, FrameLayout flVideo, View viewOverlay, FrameLayout flPreview, View viewDivider, ConstraintLayout clRoot, LinearLayout llBottom) {
      // The 0 tells ViewDataBinding there are no observable local fields to track.
      super(bindingComponent, root, 0);
      this.bottomBar = bottomBar;
      this.imgSpeaker = imgSpeaker;
      this.imgMute = imgMute;
      this.imgKeypad = imgKeypad;
      this.layoutControls = layoutControls;
      this.tvName = tvName;
      this.imgAvatar = imgAvatar;
      this.imgBack = imgBack;
      this.layoutTop = layoutTop;
      this.tvStatus = tvStatus;
      this.tvTimer = tvTimer;
      this.flVideo = flVideo;
      this.viewOverlay = viewOverlay;
      this.flPreview = flPreview;
      this.viewDivider = viewDivider;
      this.clRoot = clRoot;
      this.llBottom = llBottom;
   }
}
