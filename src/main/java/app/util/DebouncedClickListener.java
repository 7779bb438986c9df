/*
 * Click listener that either runs its action on every click or drops clicks that come too soon
 * after the last accepted one.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int kind; // 0 => direct click, otherwise debounced click
    public final Function1<? super View, Unit> action;

    public DebouncedClickListener(int kind, Function1<? super View, Unit> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0 -> registeredPageClick(view);
            default -> debouncedClick(view);
        }
    }

    /**
     * Calls the action on every click with no filtering.
     */
    void registeredPageClick(View view) {
        action.invoke(view);
    }

    // ignores clicks that come within 500 ms of the last accepted one
    void debouncedClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        // lastShownAt is a single static value, so one accepted debounced click blocks every
        // debounced listener for 500 ms. Example: after a click accepted at 1000, a click at 1400
        // is dropped and a click at 1500 runs.
        if (currentTime - ViewUtilsKt.lastShownAt < 500) return;

        // Only accepted clicks move the timestamp, so dropped clicks don't extend the wait.
        // elapsedRealtime is unaffected when the wall clock changes.
        ViewUtilsKt.lastShownAt = currentTime;
        action.invoke(view);
    }
}
