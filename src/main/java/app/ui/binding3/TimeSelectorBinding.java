/*
 * Holds final references to a ConstraintLayout, a RecyclerView, an ImageView, a LinearLayout and a
 * TextView, all handed in by a subclass. The 0 passed to ViewDataBinding means the binding tracks
 * no observable fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TimeSelectorBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final RecyclerView itemList;
   public final ImageView arrowImage;
   public final LinearLayout timeLayout;
   public final TextView timeText;

   public TimeSelectorBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, RecyclerView itemList, ImageView arrowImage, LinearLayout timeLayout, TextView timeText) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.itemList = itemList;
      this.arrowImage = arrowImage;
      this.timeLayout = timeLayout;
      this.timeText = timeText;
   }
}
