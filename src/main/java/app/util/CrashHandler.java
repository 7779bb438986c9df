package app.util;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import core.TextBindingAdapter;
import dispatching.MainDispatcher;
import drarevio.Dispatchers2;
import retrofit2.HttpException;
import scopes.CoroutineUtils;

/**
 * Connection, DNS, timeout, TLS handshake, socket and HTTP errors only show a network-error toast
 * on the main dispatcher. Anything else goes to CrashReportHandler on the IO dispatcher.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        if (!(e instanceof ConnectException) && !(e instanceof UnknownHostException) && !(e instanceof SocketTimeoutException) && !(e instanceof SSLHandshakeException) && !(e instanceof SocketException) && !(e instanceof HttpException)) {
            TextBindingAdapter.launch(CoroutineUtils.createScope(Dispatchers2.io), null, null, new CrashReportHandler(e, t, null), 3);
        } else {
            TextBindingAdapter.launch(CoroutineUtils.createScope(MainDispatcher.dispatcher), null, null, new NetworkErrorToast(2, null), 3);
        }
    }
}
