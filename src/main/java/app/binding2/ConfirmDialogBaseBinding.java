/*
 * Abstract binding base for a confirmation dialog. It holds final references to the title,
 * subtitle, message, detail, hint and footer text views, the icon, the confirm button and the
 * cancel view, plus two bound variables: a DialogCallback and a DialogInfo. A subclass passes the
 * views into the constructor and implements the two setters that accept the variables.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.DialogInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogCallback;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final AIButton confirmButton;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  /**
   * Both variable fields start null and stay so until their setter is called.
   */
  public DialogCallback mPresenter;

  public DialogInfo mDialogInfo;

  public ConfirmDialogBaseBinding(Object _bindingComponent, View _root,
      TextView titleView, AIButton confirmButton, TextView hintView, FrameLayout contentContainer,
      TextView messageView, TextView cancelView, ImageView iconView, TextView subtitleView,
      TextView detailView, TextView footerView) {
    // The 0 is the count of observable local fields, so this base registers no field listeners.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.hintView = hintView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.cancelView = cancelView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  public abstract void setPresenter(@Nullable DialogCallback presenter);

  public abstract void setDialogInfo(@Nullable DialogInfo dialogInfo);
}
