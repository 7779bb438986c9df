/*
 * Declares a row with an icon view and a text view plus three bindable values: a PromptData, an
 * int mode and a TopicAdapterRef. Subclasses implement the setters to store a value and mark it
 * dirty. The backing fields are public, and writing them directly skips that marking, so no
 * refresh is scheduled.
 */
package app.databinding3;

import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aireply.ui.TopicAdapterRef;

public abstract class PromptItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  public PromptData mPromptData;

  public int mMode;

  public TopicAdapterRef mViewModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  public PromptItemBinding(View _root, ImageView iconView, TextView textView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setPromptData(@Nullable PromptData promptData);

  public abstract void setViewModel(@Nullable TopicAdapterRef viewModel);

  public abstract void setMode(int mode);
}
