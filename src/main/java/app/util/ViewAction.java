/*
 * Runnable that applies one action code to its view when run. Codes 0 and 3 make the view visible,
 * 2 sets it to GONE, 1 asks the input method manager to show the soft keyboard for it, and any
 * other code requests a layout pass. Since it touches the view, it is meant to run on that view's
 * UI thread, for example by posting it.
 */
package app.util;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewAction implements Runnable {
    public final int action;
    public final View view;

    public ViewAction(int action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int n = this.action;
        View view = this.view;
        switch (n) {
            default: {
                view.requestLayout();
                return;
            }
            case 3: {
                view.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                view.setVisibility(View.GONE);
                return;
            }
            case 1: {
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 0: {
                view.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
