/*
 * Base for runnable log tasks. Each instance takes the next number from LogRegistry.idCounter,
 * builds an AsyncLogFlush around itself and carries the fixed tag ALLog.
 */
package logging;

import logging.AsyncLogFlush;

public abstract class AsyncLogTask implements Runnable {

    public final long sequenceId;

    public final AsyncLogFlush flushAction;
    public final String tag;
    public final String name;
    public String message;

    public AsyncLogTask(String name) {
        this.sequenceId = LogRegistry.idCounter.getAndIncrement();
        this.flushAction = new AsyncLogFlush(this);
        this.name = name;
        this.tag = "ALLog";
    }
}
