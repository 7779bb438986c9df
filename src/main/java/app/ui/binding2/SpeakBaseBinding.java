/*
 * Abstract view holder for a row of copy, share and speak buttons with a progress bar inside a
 * RelativeLayout; it stores the given views in public final fields and watches nothing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SpeakBaseBinding extends ViewDataBinding {
  public final AppCompatImageView ivCopy;
  public final AppCompatImageView ivShare;
  public final AppCompatImageView ivSpeak;
  public final ProgressBar progressSpeak;
  public final RelativeLayout rl;
  public SpeakBaseBinding(Object _bindingComponent, View _root, AppCompatImageView ivCopy,
      AppCompatImageView ivShare, AppCompatImageView ivSpeak, ProgressBar progressSpeak,
      RelativeLayout rl) {
    // Zero observed local fields, so this holder never reacts to data changes by itself.
    super(_bindingComponent, _root, 0);
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.ivSpeak = ivSpeak;
    this.progressSpeak = progressSpeak;
    this.rl = rl;
  }
}
