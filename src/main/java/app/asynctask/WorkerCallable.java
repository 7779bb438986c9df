/*
 * Background body of a RunnableAsyncTask. call marks the task invoked, drops to background
 * priority, runs the task's Runnable and posts a TaskResult as message 1 to the shared handler.
 * params must be set before call.
 */
package app.asynctask;

import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
    public final RunnableAsyncTask task;
    public Object[] params;

    public WorkerCallable(RunnableAsyncTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        RunnableAsyncTask asyncTask = task;
        asyncTask.taskInvoked.set(true);
        // 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        Object[] objArr = params;
        Object result = null;
        if (objArr != null) {
            // params must be a Void[] at runtime; copyOf keeps that array type, and any other type
            // fails this cast.
            Intrinsics.checkNotNullParameter((Void[]) Arrays.copyOf(objArr, objArr.length), "params");
            Runnable run = asyncTask.runnable;
            if (run != null) {
                run.run();
            }
            TaskResult taskResult = new TaskResult(asyncTask, result);
            Message message = RunnableAsyncTask.HANDLER.obtainMessage(1, taskResult);
            Intrinsics.checkNotNullExpressionValue(message, "sHandler.obtainMessage(\n…t(this, result)\n        )");
            message.sendToTarget();
            return null;
        }
        // If params is still null, call throws before the Runnable runs or any message is posted.
        Intrinsics.throwUninitializedPropertyAccessException("mParams");
        throw null;
    }
}
