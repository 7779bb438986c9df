/*
 * Runnable that delivers a boolean fixed at construction to a ResultListener: type 0 reports false
 * and any other type reports true.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;

import listener.ResultListener;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final ResultListener listener;

    public CallbackRunnable(ResultListener resultListener, int type) {
        this.type = type;
        this.listener = resultListener;
    }

    @Override
    public final void run() {
        int type = this.type;
        ResultListener resultListener = this.listener;
        // A null listener fails the check and throws before onResult is reached.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(resultListener, "$listener");
                resultListener.onResult(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(resultListener, "$listener");
                resultListener.onResult(true);
                return;
        }
    }
}
