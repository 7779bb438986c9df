/*
 * Abstract view holder for a layout with an avatar image, a title, a subtitle and a count label
 * inside a root ConstraintLayout. A subclass finds the views and passes them to the constructor,
 * which keeps each one in a public final field for callers to read.
 */
package app.ui.binding2;

import ai.braw.common.widget.CircleWithBadgeImageView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;
  public final CircleWithBadgeImageView avatarImage;
  public final TextView countText;
  public final ConstraintLayout rootLayout;
  public final TextView subtitleText;
  public final TextView titleText;
  public AvatarBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, CircleWithBadgeImageView avatarImage, TextView titleText,
      TextView subtitleText, TextView countText) {
    // The trailing 0 is the count of observed local fields, so this base never watches any
    // LiveData or observable of its own.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
