/*
 * Pairs a RecyclerView with an AITitleBar. The constructor stores both views as final fields and
 * reports zero observable fields to ViewDataBinding, so no data is observed.
 */
package app.databinding3;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTitleBarBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AITitleBar titleBar;

  public ListTitleBarBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, AITitleBar titleBar) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
