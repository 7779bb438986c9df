/*
 * A dialog on the common_Dialog style that shows a given view across the screen width. Before the
 * base onCreate and setContentView run, onCreate pads the window's decor view horizontally and
 * sets the window to full width with wrap-content height.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.base.BaseDialog;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

public final class PaddedDialog extends BaseDialog {

    public final View contentView;

    public PaddedDialog(Context context, View view) {
        super(context, R.style.common_Dialog);
        this.contentView = view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        // If the window or its decor view is null the padding step is skipped, and a null window
        // also skips the layout step.
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                Context context = getContext();
                // The same 38 converted by floatDpToPx insets the left and right edges, with no
                // inset at the top or bottom.
                int pxToDp = ViewUtilsKt.floatDpToPx(context, 38.0F);
                Context context2 = getContext();
                decorView.setPadding(pxToDp, 0, ViewUtilsKt.floatDpToPx(context2, 38.0F), 0);
            }
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onCreate(bundle);
        setContentView(this.contentView);
    }
}
