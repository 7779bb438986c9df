/*
 * Abstract view holder for a chat history screen: a title bar, a search field, a history list and
 * an empty-state group with its own icon and text. A subclass finds the views and hands them to
 * the constructor, which only stores them in public final fields.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatHistoryBaseBinding extends ViewDataBinding {
  public final ConstraintLayout content;
  public final ImageView emptyIcon;
  public final TextView emptyText;
  public final LinearLayout emptyView;
  public final EditText etSearch;
  public final RecyclerView historyRecycler;
  public final AITitleBar titleBar;
  public ChatHistoryBaseBinding(Object _bindingComponent, View _root, LinearLayout emptyView,
      RecyclerView historyRecycler, ImageView emptyIcon, ConstraintLayout content, EditText etSearch,
      AITitleBar titleBar, TextView emptyText) {
    // Zero observed local fields: changes in list or search content never reach this binding
    // through onFieldChange and must be pushed to the views by the caller.
    super(_bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.historyRecycler = historyRecycler;
    this.emptyIcon = emptyIcon;
    this.content = content;
    this.etSearch = etSearch;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
  }
}
