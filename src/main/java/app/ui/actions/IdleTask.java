/*
 * A dialog callback that ignores every result; the int constructor argument is discarded.
 */
package app.ui.actions;

import app.dialog.DialogCallback;
public final class IdleTask extends DialogCallback {
    public IdleTask(int i) {
        this();
    }

    @Override
    public final void onResult(int i) {
    }

    public IdleTask() {
    }
}
