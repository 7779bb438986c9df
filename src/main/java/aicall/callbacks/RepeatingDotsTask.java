/*
 * A Runnable that makes one deferred call on a stored target, where kind picks the cast and the
 * branch, and count is passed as the integer argument. Kinds 1 to 4 each cast the target to a
 * different type. Any other kind goes to the default branch, including 0 and the 5 set by the
 * one-argument constructor.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.navigation.NavigationBarItemView;

public final class RepeatingDotsTask implements Runnable {
    public int kind;
    public final Object target;
    public int count;

    /**
     * Argument order differs from field order: the first int becomes count, and the second becomes
     * kind.
     */
    public RepeatingDotsTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.count = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.count;
        // The target must have the type that kind expects; a mismatch throws ClassCastException
        // when the task runs.
        Object obj = this.target;
        String dots;
        switch (i) {
            case 1:
                ((SystemForegroundService) obj).n.cancel(i2);
                return;
            case 2:
                ((bf.t_2) obj).i(i2);
                return;
            case 3:
                ((com.google.android.material.datepicker.n) obj).D.smoothScrollToPosition(i2);
                return;
            case 4:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) obj;
                int[] states = NavigationBarItemView.U0;
                navigationBarItemView.h(i2);
                return;
            default:
                ((ch.c_2) obj).B.x(i2, 4);
                return;
        }
    }

    public RepeatingDotsTask(ch.c_2 task, int i) {
        // The int argument is not stored. The task gets kind 5 and count -1 from the delegate, so
        // run passes -1 into the default branch.
        this(task);
    }

    public RepeatingDotsTask(ch.c_2 task) {
        this.kind = 5;
        this.target = task;
        this.count = -1;
    }

}
