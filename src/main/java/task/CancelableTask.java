/*
 * FutureTask that runs a Runnable and then yields the given result; its cancel defers unchanged to
 * FutureTask.
 */
package task;

import java.util.concurrent.FutureTask;

public final class CancelableTask extends FutureTask {
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return super.cancel(mayInterruptIfRunning);
    }

    public CancelableTask(Runnable runnable, Object result) {
        super(runnable, result);
    }
}
