/*
 * Runnable bound to a camera-provider future, with an action code that picks what to do with it.
 * Code 0 unbinds every use case from the resolved ProcessCameraProvider, and any other code
 * cancels the future. Any Throwable, checked or not, is rethrown unchanged through sneakyThrow.
 */
package app.calsato;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Future;

public final class CameraFutureRunnable implements Runnable {
    public final int action;
    public final ListenableFuture future;

    public CameraFutureRunnable(ListenableFuture listenableFuture, int action) {
        this.action = action;
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        try {
            int action = this.action;
            Future future = this.future;
            switch (action) {
                case 0:
                    Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
                    ((androidx.camera.lifecycle.ProcessCameraProvider) future.get()).unbindAll();
                    return;
                default:
                    // Cancels with interruption allowed; this has no effect on a future that has
                    // already completed.
                    future.cancel(true);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
