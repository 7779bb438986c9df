package logging;

import aicall.callbacks.DispatchRunnable;

public abstract class AsyncLogTask implements Runnable {

    public final long sequenceId;

    public final DispatchRunnable flushAction;
    public final String tag;
    public final String name;
    public String message;

    public AsyncLogTask(String name) {
        // Ids are unique across all tasks and rise in construction order, starting at 0.
        this.sequenceId = LogRegistry.idCounter.getAndIncrement();
        this.flushAction = new DispatchRunnable(this, 10);
        this.name = name;
        this.tag = "ALLog";
    }
}
