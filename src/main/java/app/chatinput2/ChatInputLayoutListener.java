/*
 * Lays out and updates input-area widgets after each global layout pass, choosing one of eight
 * behaviours by type and casting target to the matching widget. It measures soft-keyboard height
 * and passes it either to size listeners or to the chat input. It re-shows or dismisses anchored
 * popups depending on whether their anchor is still visible, and hands a spinner's text direction
 * on. It also sets a navigation view's edge-inset drawing flags from its position on screen.
 * Keyboard measurement keeps its state in the watched layout, through screenBottom and lastHeight,
 * so each pass compares against the previous one.
 */
package app.chatinput2;

import ai.braw.libchatinput.ChatInputView;
import ai.braw.libchatinput.emoji.widget.AutoHeightLayout;
import ai.braw.libchatinput.emoji.widget.SoftKeyboardSizeWatchLayout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;

import app.chatinput.FilePickResultCallback;

import app.keyboard.MainThreadHelper;

import app.menu.CascadeEntry;
import app.menu.CascadePopup;
import app.menu.StandardPopup;
import app.menu.SubUiVisibilityListener;

import app.navigation.NavMenuPresenter;
import app.navigation.WindowBounds;

import unnamed.CommonUtilsKt;
import app.util.LogTags;
import app.logging2.Logger2;
import app.view.traversal.PopupHelperHolder;
import app.view.traversal.ViewCompatUtils;

import app.widget.DropdownPopup;
import app.widget.ObserverCompat;
import app.widget.PopupHelper;
import app.widget.SendDisconnectedAction;
import app.widget.SpinnerCompat;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import media.thumbnail.AnchorPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class ChatInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  // Selects which behaviour this shared listener class performs.
  public final int type;
  
  /**
   * The widget the active case works on. Each case casts it to its own class, so it must match the
   * type given at construction or the first layout pass throws ClassCastException.
   */
  public final Object target;
  
  public ChatInputLayoutListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onGlobalLayout() {
    Activity activity = null;
    int type = this.type;
    boolean defaultRightInset = false;
    Object target = this.target;
    // Case mapping: 0 keyboard watch layout, 1 anchor popup, 2 cascade popup, 3 standard popup, 4
    // activity chooser, 5 spinner, 6 dropdown popup, any other value navigation view.
    switch (type) {
      case 0:
        {
          Rect rect = new Rect();
          SoftKeyboardSizeWatchLayout layout = (SoftKeyboardSizeWatchLayout) target;
          ((Activity) layout.activityContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
          // A screenBottom of 0 means no baseline yet, so the first visible bottom becomes the
          // keyboard-free baseline. Height is the gap below it: a baseline of 2200 and a current
          // bottom of 1400 give 800.
          if (layout.screenBottom == 0) {
            layout.screenBottom = rect.bottom;
          }
          int height = layout.screenBottom - rect.bottom;
          layout.keyboardHeight = height;
          int lastHeight = layout.lastHeight;
          // Listeners hear only of a change since the last pass, and nothing when lastHeight is
          // -1. lastHeight is overwritten after every pass, so each change is reported once.
          if (lastHeight != -1 && height != lastHeight) {
            if (height > 0) {
              ArrayList listeners = layout.listeners;
              if (listeners != null) {
                for (KeyboardSizeListener listener : (ArrayList<KeyboardSizeListener>) listeners) {
                  int keyboardHeight = layout.keyboardHeight;
                  AutoHeightLayout heightLayout = (AutoHeightLayout) listener;
                  if (heightLayout.softKeyboardHeight != keyboardHeight) {
                    heightLayout.softKeyboardHeight = keyboardHeight;
                    // The height is written to default shared preferences under DEF_KEYBOARDHEIGHT
                    // only when it differs from the static MainThreadHelper value, so several
                    // listeners write the same height once; commit() writes synchronously on this
                    // thread.
                    if (MainThreadHelper.keyboardHeight != keyboardHeight) {
                      PreferenceManager.getDefaultSharedPreferences(heightLayout.appContext).edit()
                          .putInt("DEF_KEYBOARDHEIGHT", keyboardHeight).commit();
                      MainThreadHelper.keyboardHeight = keyboardHeight;
                    }
                    heightLayout.applyHeight();
                  }
                }
              }
            } else {
              // A hidden keyboard, with height 0 or less, gives listeners no new height.
              ArrayList listeners = layout.listeners;
              if (listeners != null) {
                for (KeyboardSizeListener listener : (ArrayList<KeyboardSizeListener>) listeners) {
                  listener.getClass();
                }
              }
            }
          }
          layout.lastHeight = layout.keyboardHeight;
          return;
        }
      case 1:
        {
          AnchorPopupWindow popup = (AnchorPopupWindow) target;
          if (popup.rootView != null) {
            Point point = new Point();
            popup.hostActivity.getWindowManager().getDefaultDisplay().getSize(point);
            Rect rect = new Rect();
            popup.rootView.getWindowVisibleDisplayFrame(rect);
            // Keyboard height is display height minus visible bottom, e.g. 2340 − 1540 = 780.
            int height = point.y - rect.bottom;
            FilePickResultCallback presenter = popup.presenter;
            if (presenter != null) {
              ChatInputView inputView = presenter.inputView;
              Intrinsics.checkNotNullParameter(inputView, "this$0");
              char[] logChars = LogTags.CHARS;
              Logger2.log("ChatInputView", CommonUtilsKt.concatInt("getKeyboardHeight keyboardHeight=", height));
              // Only a positive height is used: it goes to the chat input, then the measuring
              // popup drops its presenter and is dismissed, so the measurement is taken once.
              if (height > 0) {
                inputView.setKeyboardHeight(height);
                AnchorPopupWindow keyboardHeightUtils = inputView.keyboardHeightUtils;
                if (keyboardHeightUtils == null) {
                  h0_2.Y("keyboardHeightUtils");
                  throw null;
                }
                keyboardHeightUtils.presenter = null;
                keyboardHeightUtils.dismiss();
              }
            }
          }
          return;
        }
      case 2:
        {
          CascadePopup popup = (CascadePopup) target;
          if (popup.isShowing()) {
            ArrayList menus = popup.showingMenus;
            // Nothing happens with no menus open or when the first window is modal. Otherwise
            // every open menu is re-shown to follow its anchor, or the whole cascade closes once
            // the anchor is gone or hidden.
            if (menus.size() > 0 && !((CascadeEntry) menus.get(0)).window.modal) {
              View view = popup.anchorView;
              if (view != null && view.isShown()) {
                for (CascadeEntry entry : (ArrayList<CascadeEntry>) menus) {
                  entry.window.show();
                }
              } else {
                popup.dismiss();
              }
            }
          }
          return;
        }
      case 3:
        {
          StandardPopup popup = (StandardPopup) target;
          if (popup.isShowing()) {
            SendDisconnectedAction window = popup.popupWindow;
            // Same rule as the cascade case, for a single window.
            if (!window.modal) {
              View view = popup.anchorView;
              if (view != null && view.isShown()) {
                window.show();
              } else {
                popup.dismiss();
              }
            }
          }
          return;
        }
      case 4:
        {
          ActivityChooserView view = (ActivityChooserView) target;
          if (view.b()) {
            // A hidden chooser has its list popup dismissed. When visible, after a call on the
            // list popup, the helper's visibility listener is told the current sub-UI visibility
            // if every link in the chain exists.
            if (!view.isShown()) {
              view.getListPopupWindow().dismiss();
            } else {
              view.getListPopupWindow().g();
              PopupHelperHolder holder = view.B;
              if (holder != null) {
                PopupHelper helper = holder.helper;
                if (helper != null) {
                  SubUiVisibilityListener listener = helper.visibilityListener;
                  if (listener != null) {
                    listener.onSubUiVisibilityChanged(helper.subUiVisible);
                  }
                }
              }
            }
          }
          return;
        }
      case 5:
        {
          AppCompatSpinner spinner = (AppCompatSpinner) target;
          if (!spinner.getInternalPopup().b()) {
            // Direction and alignment are read through SpinnerCompat and passed on, then this
            // listener is handed to ObserverCompat.removeListener for the spinner's observer.
            int direction = SpinnerCompat.textDirectionOf(spinner);
            int alignment = SpinnerCompat.textAlignmentOf(spinner);
            spinner.A.n(direction, alignment);
          }
          ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
          if (viewTreeObserver != null) {
            ObserverCompat.removeListener(viewTreeObserver, this);
          }
          return;
        }
      case 6:
        {
          DropdownPopup popup = (DropdownPopup) target;
          View view = popup.anchorView;
          WeakHashMap viewMap = ViewCompatUtils.viewMap;
          // The dropdown is re-measured and shown only while its anchor is attached and has a
          // visible area, which getGlobalVisibleRect writes into visibleRect; otherwise it is
          // dismissed.
          if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.visibleRect)) {
            popup.computeContentWidth();
            popup.show();
          } else {
            popup.dismiss();
          }
          return;
        }
      default:
        {
          NavigationView view = (NavigationView) target;
          view.getLocationOnScreen(view.P);
          int[] location = view.P;
          boolean atTop;
          // A screen y of 0 marks the view as lying under the status bar.
          if (location[1] == 0) {
            atTop = true;
          } else {
            atTop = false;
          }
          NavMenuPresenter presenter = view.G;
          if (presenter.behindStatusBar != atTop) {
            presenter.behindStatusBar = atTop;
            // The menu gets topPadding only with no header child and the view under the status
            // bar, otherwise 0; bottom padding is kept.
            int padding = presenter.headerContainer.getChildCount() == 0 && presenter.behindStatusBar ? presenter.topPadding : 0;
            View menuView = presenter.menuView;
            menuView.setPadding(0, padding, 0, menuView.getPaddingBottom());
          }
          view.setDrawTopInsetForeground(atTop && view.E0);
          int x = location[0];
          // The left inset is drawn at x 0 or when the view lies wholly off the left edge, e.g.
          // width 300 at x −300.
          view.setDrawLeftInsetForeground(x == 0 || view.getWidth() + x == 0);
          // Walks the ContextWrapper chain to the hosting Activity; if none is found the bottom
          // and right flags are left as they were.
          for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context)
              .getBaseContext()) {
            if (context instanceof Activity) {
              activity = (Activity) context;
              break;
            }
          }
          if (activity != null) {
            Rect rect = WindowBounds.currentBounds(activity);
            // Bottom inset needs the view's bottom on the window bottom (window 2400, view 2000 at
            // y 400) and a navigation bar colour with nonzero alpha.
            int atBottom = rect.height() - view.getHeight() == location[1] ? 1 : 0;
            int navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0 ? 1 : 0;
            view.setDrawBottomInsetForeground(atBottom != 0 && navBarVisible != 0 && view.F0);
            // Right inset applies when x equals the window width or the view's right edge meets
            // it.
            view.setDrawRightInsetForeground(rect.width() == location[0]
                || rect.width() - view.getWidth() == location[0] ? true : defaultRightInset);
          }
          return;
        }
    }
  }
}
