package app.asynctask;

/**
 * Runs one queued task of the serial executor, then schedules the next one even when the task throws (opcode 17 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class SerialTask implements Runnable {
    public final Object target;
    public final Object payload;

    public SerialTask(Runnable task, SerialExecutor executor) {
        this.target = task;
        this.payload = executor;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        Runnable task = (Runnable) target;
        SerialExecutor serialExecutor = (SerialExecutor) payload;
        // The next queued task is scheduled in finally, so the queue keeps moving even
        // when task throws. The exception still leaves run.
        try {
            task.run();
            return;
        } finally {
            serialExecutor.scheduleNext();
        }
    }
}
