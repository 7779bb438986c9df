/*
 * Abstract binding base for a dialog with a title, a hint, confirm text and a container for custom
 * content. It also holds two bound variables: a callback and the dialog content.
 * CustomDialogBinding fills the four views through the constructor and implements the setters by
 * storing each variable and requesting a rebind.
 */
package app.binding2;

import ai.braw.common.widget.DialogInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogCallback;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmView;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView titleView;

  public DialogCallback mPresenter;

  public DialogInfo mDialogInfo;

  public DialogBaseBinding(Object _bindingComponent, View _root,
      TextView confirmView, FrameLayout customContainer, TextView hintView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.confirmView = confirmView;
    this.customContainer = customContainer;
    this.hintView = hintView;
    this.titleView = titleView;
  }

  public abstract void setPresenter(@Nullable DialogCallback presenter);

  public abstract void setDialogInfo(@Nullable DialogInfo dialogInfo);
}
