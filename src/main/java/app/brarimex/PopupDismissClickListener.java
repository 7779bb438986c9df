package app.brarimex;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click that dismisses the popup window
 * (kind 8 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class PopupDismissClickListener implements View.OnClickListener {
    public final Object target;

    public PopupDismissClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                PopupWindow popupWindow = (PopupWindow) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) popupWindow, "$popupWindow");
                popupWindow.dismiss();
                return;
    }
}
