package app.callrecord;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup close that clears the pressed row's selected state
 * (kind 0 of the shrinker-merged app.callrecord.DismissListener, moved here; kind 1 was the same).
 */
public final class SelectedClearDismissListener implements PopupWindow.OnDismissListener {
    public final Object target;

    public SelectedClearDismissListener(Object target) {
        this.target = target;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        Object obj = this.target;
                View view = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$clickedView");
                // Clears the clicked view's selected state once the popup closes.
                view.setSelected(false);
                return;
    }
}
