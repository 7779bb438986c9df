/*
 * Gives call-status screen code typed access to six views: a title, status text, speaker and mute
 * icons, an AIButton and their container, each set once by the constructor.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AICallStatusBaseBinding extends ViewDataBinding {
   public final AIButton actionButton;
   public final ConstraintLayout contentLayout;
   public final ImageView muteIcon;
   public final ImageView speakerIcon;
   public final TextView statusText;
   public final TextView title;

   /**
    * Callers must follow this order (title, contentLayout, speakerIcon, muteIcon, actionButton,
    * statusText); the trailing 0 registers no observable fields.
    */
   public AICallStatusBaseBinding(Object bindingComponent, View root, TextView title, ConstraintLayout contentLayout, ImageView speakerIcon, ImageView muteIcon, AIButton actionButton, TextView statusText) {
      super(bindingComponent, root, 0);
      this.title = title;
      this.contentLayout = contentLayout;
      this.speakerIcon = speakerIcon;
      this.muteIcon = muteIcon;
      this.actionButton = actionButton;
      this.statusText = statusText;
   }
}
