/*
 * Abstract view holder for a full-photo translation dialog. It keeps the close button, the two
 * mode icons, the indicator background and the translation-list view, plus two nested holders for
 * included layouts. DialogFullPhotoTransResultBindingImpl builds those holders and calls this
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.binding.ViewRootHolder;

/**
 * copyShareLayout and calsaToList are null when DialogFullPhotoTransResultBindingImpl gets a null view for them.
 * The other fields hold the views as passed.
 */
public abstract class DialogFullPhotoTransResultBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;
  public final ImageView close;
  /**
   * Nested holder for the included copy and share page, so callers reach its buttons and lists
   * through this field rather than by id lookups.
   */
  public final TranslationPageBinding copyShareLayout;
  public final ImageView fullTransIcon;
  public final View indicatorBg;
  public final ViewRootHolder calsaToList;
  public final ImageView transListIcon;
  public final View viewTransList;
  public DialogFullPhotoTransResultBinding(Object _bindingComponent, View _root, ImageView close,
      TranslationPageBinding copyShareLayout, ImageView fullTransIcon, View indicatorBg,
      ViewRootHolder calsaToList, ImageView transListIcon, View viewTransList) {
    // Zero observed local fields; this holder does no expression work on its own.
    super(_bindingComponent, _root, 0);
    this.close = close;
    this.copyShareLayout = copyShareLayout;
    this.fullTransIcon = fullTransIcon;
    this.indicatorBg = indicatorBg;
    this.calsaToList = calsaToList;
    this.transListIcon = transListIcon;
    this.viewTransList = viewTransList;
  }
}
