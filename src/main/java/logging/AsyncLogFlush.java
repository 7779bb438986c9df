package logging;

import android.util.Log;

import app.logging.NativeLogTask;

/**
 * The flush action of one AsyncLogTask (its flushAction): names the task in the log once, then
 * runs it. The body was merged into aicall.callbacks.DispatchRunnable (kind 10) by the shrinker.
 */
public final class AsyncLogFlush implements Runnable {
    public final AsyncLogTask task;

    public AsyncLogFlush(AsyncLogTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Catching Throwable keeps a failing task from reaching the running thread.
        try {
            AsyncLogTask asyncLogTask = this.task;
            // The tag is built once, for example "up[log#7]".
            if (asyncLogTask.message == null) {
                asyncLogTask.message = asyncLogTask.name + "[" + asyncLogTask.tag + "#" + asyncLogTask.sequenceId + "]";
            }
            String prefix = asyncLogTask.message;
            if (prefix != null) {
                Log.i(prefix, "task run !!!");
            }
            ((NativeLogTask) asyncLogTask).run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
