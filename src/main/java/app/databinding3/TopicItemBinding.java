/*
 * Holds a ConstraintLayout and a TextView as final fields. The constructor stores them and
 * registers zero observable fields, so the binding observes no data.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TopicItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView topicView;

  public TopicItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, TextView topicView) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.topicView = topicView;
  }
}
