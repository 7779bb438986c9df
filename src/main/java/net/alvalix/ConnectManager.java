/*
 * Routes connection requests to a native client. connect records every attempt in cachedQueue and
 * decides whether it also enters handledQueue; a working connection is replaced only for the
 * Redirect or Specified reasons. It then starts a native connect for the connection that
 * handledQueue.peek returns, unless that one is already connecting or connected, posting a
 * connecting notice and a timeout task on the shared handler. requestConnect either calls connect
 * with the given address or pings through the native client first. getOptionalConnection picks the
 * newest usable connection from both queues.
 */
package net.alvalix;

import ai.line.cpp.tp.CppClientForJNI;
import ai.line.cpp.tp.PingResult;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;

import analytics.upload.AutoReplyEditLauncher;
import app.callflow.NativeClientBridge;
import app.network2.ClientEventHandler;
import app.network2.ConnectTrigger;
import app.network2.ConnectionListener;
import app.network2.ConnectionPhase;
import app.network2.ExtCode;
import app.util.LogTags;
import app.logging2.Logger2;
public final class ConnectManager {
    public static final ConnectManager INSTANCE = new ConnectManager();
    /**
     * Only feeds the #n tag in requestConnect's log lines; incrementAndGet keeps the numbers
     * distinct across threads.
     */
    public static final AtomicLong requestCounter = new AtomicLong(0L);
    /**
     * Holds the attempts that connect accepted; the one its peek returns is the connection acted
     * on.
     */
    public static final ConnectionQueue handledQueue = new ConnectionQueue("handledRequestQueue");
    /**
     * Every attempt passed to connect is added here first, whether or not it is handled later.
     * getOptionalConnection searches it for ping responses.
     */
    public static final ConnectionQueue cachedQueue = new ConnectionQueue("cachedRequestQueue");

    static {
        // Runs once, when the class is first used, so the native client callback is registered
        // before any connect call can reach the native client.
        ClientEventHandler eventHandler = new ClientEventHandler(1);
        NativeClientBridge.getInstance().client.addCppClientCallback(eventHandler);
    }

    public static void connect(Pair ipAndPort, ConnectTrigger connectReason, ConnectionListener listener) {
        Connection2 potentialConnAttempt = new Connection2(ipAndPort, connectReason, listener);
        // Added before any checks, so even an attempt that is ignored below stays in cachedQueue.
        cachedQueue.add(potentialConnAttempt);
        Object[] var6 = new Object[1];
        ConnectionQueue handled = handledQueue;
        Connection2 lastConn = handled.peek();
        char[] var5 = LogTags.separators;
        var6[0] = "lastConn=" + lastConn;
        Logger2.log(var6);
        if (lastConn != null) {
            ConnectionPhase status = lastConn.getStatus();
            // A connecting or connected last connection is replaced only for Redirect or
            // Specified. It is disconnected with an ExtCode naming the cause, and the new attempt
            // is queued.
            if (status == ConnectionPhase.ConnectSuccess || status == ConnectionPhase.Connecting) {
                switch (connectReason) {
                    case Redirect:
                        lastConn.disconnect(Integer.MIN_VALUE, ExtCode.CppStrategyRedirect);
                        handled.add(potentialConnAttempt);
                        Logger2.log("branch b");
                        break;
                    case Specified:
                        lastConn.disconnect(Integer.MIN_VALUE, ExtCode.JavaSpecifiedIpAndPort);
                        handled.add(potentialConnAttempt);
                        Logger2.log("branch c");
                        break;
                    // Any other reason leaves the working connection alone and does not queue the
                    // new attempt. The check below then finds the old connection working and does
                    // not connect.
                    default:
                        break;
                }
            } else {
                // There is no working connection to keep, so the attempt is queued whatever its
                // reason.
                handled.add(potentialConnAttempt);
                Logger2.log("branch a");
            }
        } else {
            handled.add(potentialConnAttempt);
            Logger2.log("branch a");
        }

        Object[] var23 = new Object[1];
        Connection2 connectionAttempt = handled.peek();
        var23[0] = "currConn=" + connectionAttempt;
        Logger2.log(var23);
        if (connectionAttempt != null) {
            ConnectionPhase status = connectionAttempt.getStatus();
            if (status != ConnectionPhase.ConnectSuccess && status != ConnectionPhase.Connecting) {
                Logger2.log("currConn.isConnectionWorking() return false, so we call currConn.doConnect().");
                // updateStatus refreshes the status from the shared connecting-state provider. A
                // result of Connecting means a connect is already under way, so a second one is
                // not started.
                if (connectionAttempt.updateStatus(ConnectingStateProviderKt.getConnectingStateProvider()) == ConnectionPhase.Connecting) {
                    Logger2.log("curr connection is doing connect , ignore this call");
                    return;
                }

                // Marks the start of this connection's life. callNativeConnectTime is set
                // separately just before the native call, so the gap between the two covers the
                // posting steps.
                connectionAttempt.startConnTime = System.currentTimeMillis();
                Logger2.log("--------------connection life bgn--------------");
                Logger2.log("bgn");
                // Posted rather than called, so onConnecting listeners run on the handler's thread
                // and not inside this call.
                AutoReplyEditLauncher.getInstance().handler.post(new ConnectTask(connectionAttempt, 1));
                NativeClientBridge bridge = NativeClientBridge.getInstance();
                if (bridge.initialized) {
                    CppClientForJNI client = bridge.client;
                    if (client.cppClientIsConnecting(client.getPtr())) {
                        Logger2.log("nativeIsConnecting , why ?");
                    }
                }

                // Restart the timeout check for this attempt.
                Handler handler = AutoReplyEditLauncher.getInstance().handler;
                ConnectTask timeoutCheck = connectionAttempt.timeoutTask;
                // Removing first means a timeout left over from an earlier try of the same
                // connection cannot fire early; only the fresh delay of timeoutMillis counts.
                handler.removeCallbacks(timeoutCheck);
                AutoReplyEditLauncher.getInstance().handler.postDelayed(timeoutCheck, connectionAttempt.timeoutMillis);
                Logger2.log("posted");
                connectionAttempt.callNativeConnectTime = System.currentTimeMillis();
                Object[] var35 = new Object[1];
                NativeClientBridge bridge2 = NativeClientBridge.getInstance();
                Pair address = connectionAttempt.ipAndPort;
                CppClientForJNI client = bridge2.client;
                // ipAndPort.first is read as the host string and .second as the port. The last argument is
                // always 0.
                boolean cppClientConnect = client.cppClientConnect(client.getPtr(), (String) address.getFirst(),
                        ((Number) address.getSecond()).intValue(), 0);
                var35[0] = "call nativeConnect with:" + address + " , result is " + cppClientConnect;
                Logger2.log(var35);
                // When the native call returns false, the pending timeout is cleared through
                // removeTimeout. A true return leaves it armed.
                if (!cppClientConnect) {
                    connectionAttempt.removeTimeout();
                }

                Logger2.log("end");
            } else {
                Logger2.log("currConn.isConnectionWorking() return true , will not call currConn.doConnect().");
            }
        } else {
            Logger2.log("currConn is null , why ?");
        }
    }

    /**
     * Returns the newer of two candidates: the last handled connection whose connectedResult has
     * result 0, and the last cached attempt made for a PingResponse. Both queues are copied under
     * their item locks, so the scans work on snapshots.
     */
    public static Connection2 getOptionalConnection() {
        ConnectionQueue handled = handledQueue;
        ArrayList handledList = new ArrayList();
        synchronized (handled.items) {
            handledList.addAll((Collection) handled.items);
        }

        // Newest handled connection whose connect result is 0.
        Object lastHandled = null;
        // Scans from the end, so the most recently added match wins.
        for (int idx = handledList.size() - 1; -1 < idx; --idx) {
            ConnectedResult connectedResult = ((Connection2) handledList.get(idx)).connectedResult;
            if (connectedResult != null && connectedResult.result == 0) {
                lastHandled = handledList.get(idx);
                break;
            }
        }

        ConnectionQueue cached = cachedQueue;
        ArrayList cachedList = new ArrayList();
        synchronized (cached.items) {
            cachedList.addAll((Collection) cached.items);
        }

        Object lastPingResponse = null;
        for (int idx = cachedList.size() - 1; -1 < idx; --idx) {
            if (((Connection2) cachedList.get(idx)).connectReason == ConnectTrigger.PingResponse) {
                lastPingResponse = cachedList.get(idx);
                break;
            }
        }

        Connection2 rtn = (Connection2) lastHandled;
        // A missing candidate counts as time 0. Example: a handled connection created at 1000 and
        // a ping attempt created at 1500 return the ping attempt. Equal times keep the handled
        // one. With neither found, 0 < 0 fails and null is returned.
        long handledTime = rtn != null ? rtn.getCreateTime() : 0L;
        Connection2 pingConn = (Connection2) lastPingResponse;
        if (handledTime < (pingConn != null ? pingConn.getCreateTime() : 0L)) {
            rtn = pingConn;
        }

        char[] var5 = LogTags.separators;
        Logger2.log("optional conn \uff1a\nlastHandled=" + lastHandled + "\nlastPingResponse=" + lastPingResponse + "\nrtn=" + rtn);
        return rtn;
    }

    /**
     * Entry point for requests. When ipAndPort is given and noPing is false, it calls connect
     * directly. When ipAndPort is null or noPing is true, it pings through the native client
     * first. Throwables from either path are caught and logged with the request tag, so callers
     * see none.
     */
    public static void requestConnect(Pair ipAndPort, ConnectTrigger connectReason, boolean noPing, ConnectionListener listener) {
        Object[] var8 = new Object[2];
        String tag = "reqConnect ===> #" + requestCounter.incrementAndGet();
        var8[0] = tag;
        char[] var9 = LogTags.separators;
        var8[1] = "bgn (" + ipAndPort + ", " + connectReason + ", " + noPing + ", " + listener + ")";
        Logger2.log(var8);
        if (ipAndPort != null && !noPing) {
            try {
                connect(ipAndPort, connectReason, listener);
            } catch (Throwable throwable) {
                Object[] var24 = new Object[2];
                var24[0] = tag;
                var24[1] = "error=" + throwable.getMessage();
                Logger2.log(var24);
            }
        } else {
            try {
                // Without an explicit address, ask the native client to ping the last known server.
                Connection2 lastConn = handledQueue.peek();
                Pair address;
                String addr;
                // With no handled connection, no address or no host, an empty host is sent. The
                // port falls back to 0 only when there is no handled connection or no address.
                if (lastConn == null || (address = lastConn.ipAndPort) == null || (addr = (String) address.getFirst()) == null) {
                    addr = "";
                }

                int port;
                if (lastConn != null && (address = lastConn.ipAndPort) != null) {
                    port = ((Number) address.getSecond()).intValue();
                } else {
                    port = 0;
                }

                NativeClientBridge bridge = NativeClientBridge.getInstance();
                PingResult pingResult;
                // An uninitialised bridge gives a null result, which is logged and ends the
                // request without connecting.
                if (!bridge.initialized) {
                    pingResult = null;
                } else {
                    CppClientForJNI client = bridge.client;
                    pingResult = client.cppClientPing(client.getPtr(), 12000L, addr, port);
                }

                if (pingResult != null) {
                    Logger2.log(tag,
                            "pingResult:result=" + pingResult.getResult() + " serverAddress=" + pingResult.getServerAddress()
                            + " port=" + pingResult.getPort());
                    // Only a result of 0 with a non-empty server address leads to connect. It uses
                    // the address and port from the ping and passes on the original connectReason
                    // and listener.
                    if (pingResult.getResult() == 0) {
                        String serverAddress = pingResult.getServerAddress();
                        if (serverAddress != null && serverAddress.length() != 0) {
                            String connectAddress = pingResult.getServerAddress();
                            Integer connectPort = pingResult.getPort();
                            connect(new Pair(connectAddress, connectPort), connectReason, listener);
                        } else {
                            Logger2.log(tag, "pingResult has no immediate result");
                        }
                    } else {
                        Logger2.log(tag, "pingResult has no immediate result");
                    }
                } else {
                    Logger2.log(tag, "TpClientForJNI.INSTANCE.nativePing return null");
                }
            } catch (Throwable throwable) {
                char[] var23 = LogTags.separators;
                Logger2.log(tag, "error=" + throwable.getMessage());
            }
        }

        char[] var16 = LogTags.separators;
        // Logged on every path, including after a caught error.
        Logger2.log(tag, "end");
    }
}
