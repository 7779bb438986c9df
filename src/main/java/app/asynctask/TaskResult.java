/*
 * Pairs a RunnableAsyncTask with the varargs data posted to its handler. A lone argument typed
 * Object, even null, is wrapped in a one-element array.
 */
package app.asynctask;

import kotlin.jvm.internal.Intrinsics;

public final class TaskResult {
    public final RunnableAsyncTask task;
    public final Object[] data;

    public TaskResult(RunnableAsyncTask mTask, Object... objArr) {
        Intrinsics.checkNotNullParameter(mTask, "mTask");
        this.task = mTask;
        this.data = objArr;
    }
}
