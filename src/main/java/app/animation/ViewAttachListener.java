/*
 * Routes view attach and detach events to one of nine behaviours chosen by kind, each acting on a
 * target of a kind-specific type. The behaviours add or remove layout and accessibility listeners,
 * show a popup once its anchor has a window, release a compose view's composition, or cancel a
 * task. Attach and detach branches with the same kind are paired, so what attach registers, detach
 * unregisters. On detach, kinds 2, 3 and 6 remove this listener from the view, so they run once. A
 * target whose type does not match its kind makes the callback throw ClassCastException.
 */
package app.animation;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.r0_2;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.search.SearchBar;

import accessibility.TouchExplorationListener;
import accessibility.TouchExplorationListenerWrapper;

import app.view.traversal.DialogChooseCallIdNoNumberBinding;
import app.view.traversal.ViewCompatUtils;

import media.thumbnail.AnchorPopupWindow;

import overlay.AicallCallingTranslatePreIntentBottomViewBinding;
import overlay.OverlayPopup;

import drarevio.CallMediaCompletionListener;

import kotlin.jvm.internal.Intrinsics;

import sequences.SequenceUtils;

import app.callrecord.DismissListener;
import widget.AccessibleLayout;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Cast to a different type in each branch, so the caller must pass the object the chosen kind
     * expects.
     */
    public final Object target;
    /**
     * Values 0 through 7 select the explicit cases; any other value, including negatives, falls to
     * the AccessibleLayout branch.
     */
    public final int kind;

    public ViewAttachListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // Adds the binding's layoutListener to the view's current observer. Detach case 0
                // removes the same instance, so layout callbacks stop once the view leaves the
                // window.
                view.getViewTreeObserver().addOnGlobalLayoutListener(((ActivityCallRecordPersonInfoBinding) target).layoutListener);
                return;
            case 1:
                AnchorPopupWindow anchorPopupWindow = (AnchorPopupWindow) target;
                // Shows only when the popup is not already showing and its content view has a
                // window token, since a popup needs an attached window; otherwise attach does
                // nothing.
                if (!anchorPopupWindow.isShowing() && anchorPopupWindow.contentView.getWindowToken() != null) {
                    // A fully transparent ColorDrawable (colour 0) is set as the background before
                    // the popup is shown with gravity 0 at offset (0, 0).
                    anchorPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    anchorPopupWindow.showAtLocation(anchorPopupWindow.contentView, 0, 0, 0);
                    return;
                }
                return;
            case 2:
                // Kinds 2 and 3 do nothing on attach; their work happens on detach.
                return;
            case 3:
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "view");
                r0_2 composeAccessibility = (r0_2) target;
                // Registers two listeners on the target; detach case 4 removes both of them.
                composeAccessibility.f.addAccessibilityStateChangeListener(composeAccessibility.g);
                composeAccessibility.f.addTouchExplorationStateChangeListener(composeAccessibility.h);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 7:
                SearchBar searchBar = (SearchBar) target;
                // Builds a new TouchExplorationListenerWrapper and registers it through the
                // SearchBar target; detach case 7 builds another wrapper to unregister.
                searchBar.x1.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(searchBar.y1));
                return;
            default:
                AccessibleLayout layout = (AccessibleLayout) target;
                int mode = AccessibleLayout.DEFAULT_MODE;
                // Registers only when the layout has a listener, has an accessibility manager and
                // is attached to a window; if any of these is missing, attach is a no-op.
                if (layout.touchExplorationListener != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        WeakHashMap weakHashMap = ViewCompatUtils.viewMap;
                        if (layout.isAttachedToWindow()) {
                            accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(layout.touchExplorationListener));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                view.getViewTreeObserver().removeOnGlobalLayoutListener(((ActivityCallRecordPersonInfoBinding) target).layoutListener);
                return;
            case 1:
                return;
            case 2:
                OverlayPopup overlayPopup = (OverlayPopup) target;
                ViewTreeObserver viewTreeObserver = overlayPopup.treeObserver;
                // A null stored observer means nothing was registered, so only the self-removal
                // below runs.
                if (viewTreeObserver != null) {
                    // ViewTreeObserver throws IllegalStateException when used after it stops being
                    // alive, so a dead stored observer is replaced with the view's current one
                    // before the listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        overlayPopup.treeObserver = view.getViewTreeObserver();
                    }
                    overlayPopup.treeObserver.removeGlobalOnLayoutListener(overlayPopup.globalLayoutListener);
                }
                // Unregistering this listener makes the detach handling run only once.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 3:
                AicallCallingTranslatePreIntentBottomViewBinding aicallCallingTranslatePreIntentBottomViewBinding = (AicallCallingTranslatePreIntentBottomViewBinding) target;
                ViewTreeObserver bottomViewObserver = aicallCallingTranslatePreIntentBottomViewBinding.treeObserver;
                if (bottomViewObserver != null) {
                    // Same dead-observer swap as kind 2, applied to the bottom view binding's
                    // stored observer.
                    if (!bottomViewObserver.isAlive()) {
                        aicallCallingTranslatePreIntentBottomViewBinding.treeObserver = view.getViewTreeObserver();
                    }
                    aicallCallingTranslatePreIntentBottomViewBinding.treeObserver.removeGlobalOnLayoutListener(aicallCallingTranslatePreIntentBottomViewBinding.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "view");
                r0_2 composeAccessibility = (r0_2) target;
                // Also calls removeCallbacks on the target before undoing the two registrations
                // made on attach.
                composeAccessibility.j.removeCallbacks(composeAccessibility.D);
                AccessibilityManager accessibilityManager = composeAccessibility.f;
                accessibilityManager.removeAccessibilityStateChangeListener(composeAccessibility.g);
                accessibilityManager.removeTouchExplorationStateChangeListener(composeAccessibility.h);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                AbstractComposeView abstractComposeView = (AbstractComposeView) target;
                Intrinsics.checkNotNullParameter(abstractComposeView, "<this>");
                // Keep the composition alive while any ancestor is a pooling container
                Iterator it = SequenceUtils.generate(abstractComposeView.getParent(), DialogChooseCallIdNoNumberBinding.nextParent).iterator();
                while (it.hasNext()) {
                    ViewParent viewParent = (ViewParent) it.next();
                    if (viewParent instanceof View) {
                        View parentView = (View) viewParent;
                        Intrinsics.checkNotNullParameter(parentView, "<this>");
                        // Only a Boolean true tag counts. A missing tag or any other value lets
                        // the walk continue to the next parent.
                        Object tag = parentView.getTag(R.id.is_pooling_container_tag);
                        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                        if (bool != null && bool.booleanValue()) {
                            return;
                        }
                    }
                }
                // Reached only when no ancestor is marked as pooling. The field is nulled after
                // dispose, so a later detach finds nothing left to dispose.
                DismissListener dismissListener = abstractComposeView.c;
                if (dismissListener != null) {
                    dismissListener.dispose();
                }
                abstractComposeView.c = null;
                abstractComposeView.requestLayout();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                // Removes itself before cancelling, so the cancel with a null argument happens at
                // most once for this registration.
                view.removeOnAttachStateChangeListener(this);
                ((CallMediaCompletionListener) target).cancel(null);
                return;
            case 7:
                SearchBar searchBar = (SearchBar) target;
                searchBar.x1.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(searchBar.y1));
                return;
            default:
                AccessibleLayout layout = (AccessibleLayout) target;
                int mode = AccessibleLayout.DEFAULT_MODE;
                TouchExplorationListener listener = layout.touchExplorationListener;
                if (listener != null) {
                    AccessibilityManager layoutAccessibilityManager = layout.accessibilityManager;
                    if (layoutAccessibilityManager != null) {
                        // Unlike attach, removal does not check isAttachedToWindow; it needs only
                        // a listener and a manager.
                        layoutAccessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
