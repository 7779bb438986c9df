/*
 * Holds direct references to the five views of the layout_ai_reply_ask layout and inflates that
 * layout through androidx data binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.layout_ai_reply_ask and no binding component. The
 * constructor reports zero observable fields to the base class, so this type observes no data and
 * only carries the views.
 */
package app.databinding3;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ApplyPanelBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final AIButton applyButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView contentView;

  public ApplyPanelBinding(Object _bindingComponent, View _root,
      AIButton applyButton, ImageView iconView, LottieAnimationView animationView,
      ScrollView scrollView, TextView contentView) {
    super(_bindingComponent, _root, 0);
    this.applyButton = applyButton;
    this.iconView = iconView;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.contentView = contentView;
  }

  public static ApplyPanelBinding inflate(LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root comes back detached and the caller must add it
    // to a parent.
    return inflate(inflater, null, false);
  }

  public static ApplyPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_ai_reply_ask, root, attachToRoot, null);
  }
}
