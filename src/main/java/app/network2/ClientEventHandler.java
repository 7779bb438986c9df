/*
 * Handles callbacks from the native client and turns them into connection-state changes. The kind
 * given to the constructor decides which callbacks act: kind 1 handles connect and disconnect
 * results, kind 0 handles ping responses, and every other case returns without doing anything.
 * Each connect or disconnect result is matched to pending work by polling one Connection2 from
 * ConnectManager.handledQueue, so results pair with queued connections in queue order. Ping
 * responses store the reported country code and start a new connection through ConnectLauncher.
 */
package app.network2;

import ai.braw.common.base.app.BaseApplication;

import analytics.upload.AutoReplyEditLauncher;

import b6.CppCallback;
import app.launch.ActionSupplier;
import app.util.ConfigStoreKt;
import app.util.LogTags;
import app.logging2.Logger2;


import kotlin.Pair;

import net.alvalix.ConnectManager;
import net.alvalix.ConnectTask;
import net.alvalix.ConnectedResult;
import net.alvalix.Connection2;

public final class ClientEventHandler extends CppCallback {

    /**
     * Fixed at construction; every callback switches on it.
     */
    private final int kind;


    public ClientEventHandler(int flag) {
        super();

        kind = flag;
    }

    @Override
    public void onClientConnected(long userId, long serverId, long localAddress, int result, String redirectServerIp, int port) {

        switch (kind) {
            default:
                break;
            case 1:
                {

                    final int result2 = result;
                    final long userId2 = userId;
                    final long serverId2 = serverId;
                    final long localAddress2 = localAddress;
                    final String en = redirectServerIp;
                    final int port2 = port;

                    char[] tags = LogTags.tags;

                    // Two values with a string first, so Logger2.write uses "onClientConnected" as
                    // the tag and the built text as the message.
                    Logger2.info("onClientConnected",
                            new StringBuilder()
                            .append("userId=").append(userId2)
                            .append(" serverId=").append(serverId2)
                            .append(" localAddress=").append(localAddress2)
                            .append(" result=").append(result2)
                            .append(" redirectServerIp=").append(en)
                            .append(" port=").append(port2)
                            .toString());

                    Connection2 connection;
                    // An empty queue yields null and skips all status handling; the redirect check
                    // below still runs.
                    if ((connection = ConnectManager.handledQueue.poll()) != null) {

                        Logger2.info("bgn");

                        connection.removeTimeout();

                        final Object[] tempArray2 = new Object[1];
                        // Records the callback arguments and the arrival time on the connection;
                        // serverId is kept as an int in this record.
                        ConnectedResult connectedResult = new ConnectedResult();
                        connectedResult.userId = userId;
                        connectedResult.serverId = (int) serverId;
                        connectedResult.localAddress = localAddress;
                        connectedResult.result = result;
                        connectedResult.redirectServerIp = redirectServerIp;
                        connectedResult.port = port;
                        connectedResult.time = System.currentTimeMillis();
                        connection.connectedResult = connectedResult;

                        tempArray2[0] = new StringBuilder().append("connectedResult=").append(connectedResult).toString();

                        // Passed as a one-element array, so the whole text becomes the message
                        // under the fallback tag.
                        Logger2.info(tempArray2);

                        // The status is read right after this update, so the switch below acts on
                        // whatever state it produced from result and redirectServerIp.
                        connection.updateStatus((kotlin.jvm.functions.Function0) new ActionSupplier(result, redirectServerIp));

                        // Only success and failure post follow-up work to the launcher's handler;
                        // any other status is only logged.
                        switch (connection.getStatus()) {
                            case ConnectSuccess:

                                Logger2.info(new StringBuilder().append("steady-state : ").append(connection).toString());
                                Logger2.info("--------------connection living--------------");
                                // Posted rather than run inline, so the ConnectTask runs on the
                                // handler's thread after this callback returns.
                                AutoReplyEditLauncher.getInstance().handler.post(new ConnectTask(connection, 2));
                                break;

                            case ConnectFailed:

                                Logger2.info(new StringBuilder().append("steady-state : ").append(connection).toString());
                                Logger2.info("--------------connection end--------------");

                                AutoReplyEditLauncher.getInstance().handler.post(new ConnectFailedTask(connection));

                                break;

                            default:
                                Logger2.info(new StringBuilder().append("steady-state : ").append(connection).toString());
                                Logger2.info("--------------connection end(01)--------------");
                        }

                        Logger2.info("end");
                    }


                    // Results 10 and 15 carry a server to redirect to
                    if ((result == 10 || result == 15) && redirectServerIp != null && redirectServerIp.length() != 0) {

                        final Pair address2 = new Pair(redirectServerIp, port);
                        ConnectManager.requestConnect(address2, ConnectTrigger.Redirect, false, null);
                    }

                    break;
                }

        }
    }

    @Override
    public void onClientDisconnected(int reason) {

        switch (this.kind) {
            default:
                break;
            case 1:

            final int reason2 = reason;

            char[] tags = LogTags.tags;

            Logger2.info("onClientDisconnected", new StringBuilder()
                    .append("result=").append(reason2).toString());

                {
                    Connection2 connection;
                    // Takes one queued connection, clears its timeout and disconnects it with the
                    // native reason and the CppSocketCallback code; with an empty queue the
                    // callback is only logged.
                    if ((connection = ConnectManager.handledQueue.poll()) != null) {

                        Logger2.info("bgn");
                        connection.removeTimeout();
                        connection.disconnect(reason2, ExtCode.CppSocketCallback);
                        Logger2.info("end");
                    }

                }
        }
    }


    @Override
    public void onPingRespond(int errCode, int pingRequestId, String terminalId, int serverId, String error) {

        switch(this.kind) {
            default:
                break;
            case 0:

                char[] tags = LogTags.tags;

                // Logged with ".onPingRespond" as the tag; the message ends with a trailing space.
                Object[] tempArray = new Object[2];
                tempArray[0] = ".onPingRespond";
                tempArray[1] = new StringBuilder().append("errCode=").append(errCode)
                        .append(" pingRequestId=").append(pingRequestId)
                        .append(" serverAddr=").append(terminalId)
                        .append(" port=").append(serverId)
                        .append(" IPtoISOCountryCode=").append(error)
                        .append(" ").toString();

                Logger2.info(tempArray);

                // A non-negative errCode means the response carried data: the country code is
                // saved and a connect is started.
                if (errCode >= 0) {
                    if (error == null) {
                        // Null becomes empty text, so the preference is always written with a
                        // string.
                        error = "";
                    }

                    ConfigStoreKt.putPreference(ConfigStoreKt.getStore(BaseApplication.Companion.getInstance()), "_ipToIsoCountryCode", error);

                    // terminalId is used as the host and serverId as the port; an empty host or
                    // port 0, such as ("", 443) or ("h", 0), falls back to a null address.
                    if (terminalId != null && terminalId.length() != 0 && serverId != 0) {
                        ConnectLauncher.startConnect(new Pair(terminalId, serverId), ConnectTrigger.PingResponse, false);
                    } else {
                        ConnectLauncher.startConnect((Pair) null, ConnectTrigger.PingResponse, false);
                    }
                } else if (errCode != -99) {
                    ConnectLauncher.startConnect((Pair) null, ConnectTrigger.PingResponse, false);
                }

                break;
        }

    }


}
