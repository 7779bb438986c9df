package app.asynctask;

import android.os.Message;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import kb.a_2;

import sc.a0_2;
import sc.b0_2;

public final class TaskFutureTask extends FutureTask {
    public final Object target;
    public final int type;

    public TaskFutureTask(Object target, Callable callable, int type) {
        super(callable);
        this.type = type;
        this.target = target;
    }

    public TaskFutureTask(AsyncTask2 asyncTask, WorkerCallable workerCallable) {
        super(workerCallable);
        this.type = 0;
        this.target = asyncTask;
    }

    @Override
    public final void done() {
        switch (type) {
            case 0:
                try {
                    AsyncTask2 asyncTask = (AsyncTask2) target;
                    Object obj = get();
                    if (!asyncTask.taskInvoked.get()) {
                        if (obj != null) {
                            TaskResult taskResult = new TaskResult(asyncTask, obj);
                            Message message = AsyncTask2.HANDLER.obtainMessage(1, taskResult);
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
                    throw new RuntimeException("An error occured while executing doInBackground()", e2.getCause());
                } catch (CancellationException unused) {
                    ((AsyncTask2) target).taskInvoked.get();
                    return;
                }

            case 1:
                try {
                    Object obj2 = get();
                    a_2 task = (a_2) target;
                    if (!task.d.get()) {
                        task.a(obj2);
                        return;
                    }
                    return;
                } catch (InterruptedException e3) {
                    Log.w("AsyncTask", e3);
                    return;
                } catch (ExecutionException e4) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", e4.getCause());
                } catch (CancellationException unused2) {
                    a_2 cancelledTask = (a_2) target;
                    if (cancelledTask.d.get()) {
                        return;
                    }
                    cancelledTask.a(null);
                    return;
                } catch (Throwable e5) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", e5);
                }

            default:
                boolean isCancelled = isCancelled();
                if (!isCancelled) {
                    try {
                        ((b0_2) target).c((a0_2) get());
                        return;
                    } catch (InterruptedException | ExecutionException e6) {
                        ((b0_2) target).c(new a0_2(e6));
                        return;
                    }
                }
        }
    }
}
