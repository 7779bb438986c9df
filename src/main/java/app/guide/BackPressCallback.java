/*
 * An OnBackPressedCallback with an empty handler; the constructor flag sets whether it starts
 * enabled.
 */
package app.guide;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean z) {
        super(z);
    }

    // Swallows back presses while enabled.
    @Override
    public final void handleOnBackPressed() {
    }
}
