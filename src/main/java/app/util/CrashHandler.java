/*
 * Uncaught-exception handler that sends failures down one of two paths. The listed socket, DNS,
 * timeout, TLS-handshake and retrofit HTTP exception types launch NetworkErrorToast on the main
 * dispatcher. Any other throwable launches a coroutine on the IO dispatcher that hands the
 * throwable and the thread to CrashReportHandler.
 */
package app.util;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import retrofit2.HttpException;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Only the throwable's own type is tested, not its cause. A network exception wrapped in
        // another throwable therefore takes the crash-report path.
        if (!(e instanceof ConnectException) && !(e instanceof UnknownHostException) && !(e instanceof SocketTimeoutException) && !(e instanceof SSLHandshakeException) && !(e instanceof SocketException) && !(e instanceof HttpException)) {
            // Each call builds a new scope with its own Job and no parent, so nothing cancels this
            // launch when other work is cancelled.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CrashReportHandler(e, t).handle(cont));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkErrorToast(2, null));
        }
    }
}
