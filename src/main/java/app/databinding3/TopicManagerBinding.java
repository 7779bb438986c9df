/*
 * Holds the topicManagerView TextView and a RecyclerView as final fields. The constructor stores
 * both and registers zero observable fields with ViewDataBinding, so nothing is observed.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopicManagerBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topicManagerView;

  public TopicManagerBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView topicManagerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.topicManagerView = topicManagerView;
  }
}
