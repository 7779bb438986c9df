package app.asynctask;

import app.livekit.Intrinsics;

public final class TaskResult {
    public final AsyncTask2 task;
    public final Object[] data;

    public TaskResult(AsyncTask2 mTask, Object... objArr) {
        Intrinsics.k(mTask, "mTask");
        this.task = mTask;
        this.data = objArr;
    }
}
