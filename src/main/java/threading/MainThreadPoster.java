package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the posted work on the main thread (the callback executor of billing.BillingClientHolder,
 * as CreateOrderSuccessCallback builds it; same as executor.CallbackExecutor); post(task) is the
 * static form.
 */
public final class MainThreadPoster implements Executor {
    private static volatile Handler sharedHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Posts [task] to the main thread (app.viewmodel.ResourceCloser's static call). */
    public static void post(Runnable task) {
        Handler handler = sharedHandler;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            sharedHandler = handler;
        }
        handler.post(task);
    }

    /** Runs [task] (a Kotlin () -> Unit) on the main thread. */
    public static void post(final kotlin.jvm.functions.Function0<?> task) {
        post(new Runnable() {
            @Override
            public void run() {
                task.invoke();
            }
        });
    }

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}
