/*
 * An OkHttp EventListener that prints connection lifecycle events to standard output: connect
 * start and end with the call, and connection acquisition and release with the connection's route.
 * Each override first checks its non-null arguments; the two connect callbacks also forward to the
 * base implementation, while the acquire and release callbacks do not.
 */
package app.network3;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Protocol;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingEventListener extends EventListener {
    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        System.out.println("Connection connectEnd: " + call);
    }

    @Override
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectStart(call, inetSocketAddress, proxy);
        System.out.println("Connection connectStart: " + call);
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(connection, "connection");
        // route() names the address and proxy used, so acquire and release lines for a reused
        // connection print the same route.
        System.out.println("Connection acquired: " + connection.route());
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(connection, "connection");
        System.out.println("Connection released: " + connection.route());
    }
}
