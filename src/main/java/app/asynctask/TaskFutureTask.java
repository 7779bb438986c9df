/*
 * Future that reports a RunnableAsyncTask's outcome once the wrapped callable completes, fails or
 * is cancelled. Only type 0 acts: it reads the result with get and posts it to
 * RunnableAsyncTask.HANDLER as message 1. A failure becomes either a log entry or a
 * RuntimeException.
 */
package app.asynctask;

import android.os.Message;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;



public final class TaskFutureTask extends FutureTask {
    public final Object target;
    public final int type;

    public TaskFutureTask(Object target, Callable callable, int type) {
        super(callable);
        this.type = type;
        this.target = target;
    }

    public TaskFutureTask(RunnableAsyncTask asyncTask, WorkerCallable workerCallable) {
        super(workerCallable);
        this.type = 0;
        this.target = asyncTask;
    }

    @Override
    public final void done() {
        switch (type) {
            case 0:
                try {
                    RunnableAsyncTask asyncTask = (RunnableAsyncTask) target;
                    Object obj = get();
                    // A result is posted only while taskInvoked is still false and the result is
                    // non-null. WorkerCallable sets that flag first and returns null, so a task it
                    // runs is reported by WorkerCallable itself and not here.
                    if (!asyncTask.taskInvoked.get()) {
                        if (obj != null) {
                            TaskResult taskResult = new TaskResult(asyncTask, obj);
                            Message message = RunnableAsyncTask.HANDLER.obtainMessage(1, taskResult);
                            Intrinsics.checkNotNullExpressionValue(message, "sHandler.obtainMessage(\n…t(this, result)\n        )");
                            message.sendToTarget();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (InterruptedException e) {
                    Log.w("AsyncTask", e);
                    return;
                } catch (ExecutionException e2) {
                    // The worker's own exception becomes the cause of an unchecked exception
                    // thrown from done.
                    throw new RuntimeException("An error occured while executing doInBackground()", e2.getCause());
                } catch (CancellationException unused) {
                    ((RunnableAsyncTask) target).taskInvoked.get();
                    return;
                }

            // Types 1 and 2 were the future tasks of androidx.loader's ModernAsyncTask and Lottie's
            // LottieTask, which R8 merged into this class; they live in those libraries, and only
            // RunnableAsyncTask (type 0) builds this one.
            default:
                break;
        }
    }
}
