package app.asynctask;

import kotlin.jvm.internal.Intrinsics;

public final class TaskResult {
    public final AsyncTask2 task;
    public final Object[] data;

    public TaskResult(AsyncTask2 mTask, Object... objArr) {
        Intrinsics.checkNotNullParameter(mTask, "mTask");
        this.task = mTask;
        this.data = objArr;
    }
}
