/*
 * Holds the six views of the layout_ai_reply_improve layout, including a
 * PromptLabelHorizontalScrollView. It inflates R.layout.layout_ai_reply_improve through
 * ViewDataBinding.inflateInternal with no binding component. The constructor registers zero
 * observable fields with the base class, so this type tracks no observable data. It only exposes
 * the views, as final fields set once.
 */
package app.databinding3;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ai.braw.common.widget.AIButton;
import ai.braw.libchatinput.aireply.common.view.PromptLabelHorizontalScrollView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ImproveResultBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final AIButton applyButton;

  @NonNull
  public final PromptLabelHorizontalScrollView promptScrollView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView contentView;

  public ImproveResultBinding(Object _bindingComponent, View _root,
      AIButton applyButton, PromptLabelHorizontalScrollView promptScrollView, ImageView iconView,
      LottieAnimationView animationView, ScrollView scrollView, TextView contentView) {
    super(_bindingComponent, _root, 0);
    this.applyButton = applyButton;
    this.promptScrollView = promptScrollView;
    this.iconView = iconView;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.contentView = contentView;
  }

  public static ImproveResultBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned root is detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ImproveResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result of inflateInternal is cast to this type by inference, so the binding
    // registered for this layout must be an ImproveResultBinding.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_ai_reply_improve, root, attachToRoot, null);
  }
}
