/*
 * Wraps a no-argument Kotlin function as a dialog callback so that the dialog's result runs it.
 * Confirmation does nothing; the result code is not read.
 */
package app.chat.coroutines;

import app.dialog.DialogCallback;
import kotlin.jvm.functions.Function0;

public final class ActionCallback extends DialogCallback {

    public final int kind;
    public final Function0 action;

    public ActionCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onConfirm() {}

    @Override
    public final void onResult(int code) {
        // Every branch, including kinds other than 0, 1 and 2, invokes the stored action exactly
        // once per result.
        switch (kind) {
            default:
            case 0: {
                action.invoke();
                break;
            }

            case 1: {
                action.invoke();
                break;
            }

            case 2: {
                action.invoke();
                break;
            }
        }
    }
}
