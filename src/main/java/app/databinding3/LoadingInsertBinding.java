/*
 * Exposes the loading animation and four text views (title, content, insert, switch) as final
 * fields. The constructor hands the root and binding component to ViewDataBinding with zero
 * observable fields, so nothing here reacts to data changes. Callers read and set the views
 * directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingInsertBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView insertView;

  @NonNull
  public final TextView switchView;

  @NonNull
  public final TextView titleView;

  public LoadingInsertBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView, TextView contentView, TextView insertView,
      TextView switchView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.contentView = contentView;
    this.insertView = insertView;
    this.switchView = switchView;
    this.titleView = titleView;
  }
}
