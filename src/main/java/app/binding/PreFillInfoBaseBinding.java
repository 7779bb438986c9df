/*
 * Gives the pre-fill information screen typed access to its header, tips block, content area and
 * confirm button, ten views in all. Each is stored once by the constructor, with no observable
 * fields.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PreFillInfoBaseBinding extends ViewDataBinding {
   public final AIButton btnConfirm;
   public final LinearLayout contentRoot;
   public final LinearLayout llContent;
   public final LinearLayout llTips;
   public final ImageView close;
   public final TextView skipButton;
   public final TextView title;
   public final TextView tipsSubTitle;
   public final TextView tipsTitle;
   public final RelativeLayout rootLayout;

   /**
    * The parameters follow the alphabetical order of their names rather than the field order.
    * PreFillInfoBinding relies on this sequence when it unpacks its slot array, so a reorder here
    * must be matched there.
    */
   public PreFillInfoBaseBinding(Object bindingComponent, View root, AIButton btnConfirm, ImageView close, LinearLayout contentRoot, LinearLayout llContent, LinearLayout llTips, RelativeLayout rootLayout, TextView skipButton, TextView tipsSubTitle, TextView tipsTitle, TextView title) {
      super(bindingComponent, root, 0);
      this.btnConfirm = btnConfirm;
      this.close = close;
      this.contentRoot = contentRoot;
      this.llContent = llContent;
      this.llTips = llTips;
      this.rootLayout = rootLayout;
      this.skipButton = skipButton;
      this.tipsSubTitle = tipsSubTitle;
      this.tipsTitle = tipsTitle;
      this.title = title;
   }
}
