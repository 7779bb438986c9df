/*
 * Receives callbacks from the native messaging client and routes them into the app. Incoming
 * messages go first to CallController. SMS delivery results and incoming SMS are then matched
 * against NativeChatRelay, whose pendingResults, sentMessages and pendingMessages collections are
 * shared with the sending side and keyed by message id. Login and connection callbacks update
 * ConnectionStateHolder and the stored user's edge server id, and connection changes also show a
 * toast. Both singletons are created here on demand if nothing has created them yet.
 */
package app.callflow;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import kotlinx.coroutines.CompletableDeferred;
import ai.line.cpp.datatype.ALLoginResponse;
import ai.line.cpp.datatype.message.ALMessage;
import ai.line.cpp.datatype.message.ALSmsDeliverResultMessage;
import ai.line.cpp.datatype.message.ALSmsToAppMessage;
import ai.line.cpp.datatype.message.ALSmsToPstnMessage;

import app.network2.ConnectionStateHolder;
import app.network2.ConnectionStatus;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import b6.CppCallback;

import kotlin.jvm.internal.Intrinsics;
public final class NativeChatListener extends CppCallback {

    @Override
    public void onMessageIn(ALMessage message) {
        if (message == null) {
            return;
        }
        char[] chars = LogTags.chars;
        Logger2.log("onMessageIn==>" + message);
        CallController.shared().onMessageReceived(BaseApplication.Companion.getInstance(), message);
        // The relay is created on demand, so a result that arrives before any send still finds
        // empty collections to check.
        if (NativeChatRelay.instance == null) {
            NativeChatRelay.instance = new NativeChatRelay();
        }
        NativeChatRelay nativeChatRelay = NativeChatRelay.instance;
        Intrinsics.checkNotNull(nativeChatRelay);
        if (message instanceof ALSmsDeliverResultMessage) {
            ALSmsDeliverResultMessage deliverResultMessage = (ALSmsDeliverResultMessage) message;
            Logger2.logWithTag("AiChat.NativeChat", "tagSendMessage onSmsDeliverResultMessage deliverResult=" + deliverResultMessage);
            long returnMsgId = deliverResultMessage.getReturnMsgId();
            // A result of 0 means SUCCEED; every other value means FAILED once it is finally
            // reported.
            SendResult sendResult = deliverResultMessage.getResult() == 0 ? SendResult.SUCCEED : SendResult.FAILED;
            ConcurrentHashMap pendingResults = nativeChatRelay.pendingResults;
            CompletableDeferred deferred = (CompletableDeferred) pendingResults.get(Long.valueOf(returnMsgId));
            // Results for ids with no pending deferred are ignored entirely, including the resend
            // below.
            if (deferred != null) {
                int result = deliverResultMessage.getResult();
                ConcurrentHashMap sentMessages = nativeChatRelay.sentMessages;
                ArrayList pendingMessages = nativeChatRelay.pendingMessages;
                // Result 8: resend the stored PSTN message once before reporting
                if (result == 8 && !pendingMessages.contains(Long.valueOf(returnMsgId))) {
                    // Tracing id 42: the first result of 8 records 42 and resends, leaving the
                    // deferred open. The next result for 42, even another 8, finds 42 recorded and
                    // completes with FAILED, or with SUCCEED if it is 0. If no message was stored,
                    // nothing is resent and the deferred keeps waiting.
                    pendingMessages.add(Long.valueOf(returnMsgId));
                    ALSmsToPstnMessage pstnMessage = (ALSmsToPstnMessage) sentMessages.get(Long.valueOf(returnMsgId));
                    if (pstnMessage != null) {
                        NativeClientBridge.getInstance().sendMessage(pstnMessage);
                    }
                } else {
                    // Completion clears the id from all three collections, then emits the id and
                    // result on the response flow for observers.
                    deferred.complete(sendResult);
                    sentMessages.remove(Long.valueOf(returnMsgId));
                    pendingMessages.remove(Long.valueOf(returnMsgId));
                    pendingResults.remove(Long.valueOf(returnMsgId));
                    nativeChatRelay.getResponseFlow().tryEmit(new kotlin.Pair(Long.valueOf(returnMsgId), sendResult));
                }
            }
        } else if (message instanceof ALSmsToAppMessage) {
            nativeChatRelay.onReceiveMessage((ALSmsToAppMessage) message);
        }
    }

    @Override
    public void onLoginResponse(ALLoginResponse response) {
        if (ConnectionStateHolder.instance == null) {
            ConnectionStateHolder holder = new ConnectionStateHolder();
            holder.state = ConnectionStatus.CONNECT_DIS;
            ConnectionStateHolder.instance = holder;
        }
        ConnectionStateHolder connectionStateHolder = ConnectionStateHolder.instance;
        Intrinsics.checkNotNull(connectionStateHolder);
        // Any login response marks the connection LOGIN_END, overwriting the CONNECT_DIS of a
        // newly created holder; the response contents are only logged.
        connectionStateHolder.state = ConnectionStatus.LOGIN_END;
        char[] chars = LogTags.chars;
        Logger2.log("onLoginResponse==>" + response);
    }

    @Override
    public void onMessageDeliverAckConfirm(long messageId, boolean delivered) {
        if (NativeChatRelay.instance == null) {
            NativeChatRelay.instance = new NativeChatRelay();
        }
        NativeChatRelay nativeChatRelay = NativeChatRelay.instance;
        Intrinsics.checkNotNull(nativeChatRelay);
        char[] chars = LogTags.chars;
        Logger2.logWithTag("AiChat.NativeChat", "tagSendMessage onMessageDeliverAckConfirm messageId=" + messageId + ", delivered=" + delivered);
        // A failed ack completes the send with FAILED and emits it even when no deferred was
        // waiting; sentMessages and pendingMessages keep their entries for that id.
        if (!delivered) {
            ConcurrentHashMap pendingResults = nativeChatRelay.pendingResults;
            CompletableDeferred deferred = (CompletableDeferred) pendingResults.get(Long.valueOf(messageId));
            if (deferred != null) {
                deferred.complete(SendResult.FAILED);
            }
            pendingResults.remove(Long.valueOf(messageId));
            nativeChatRelay.getResponseFlow().tryEmit(new kotlin.Pair(Long.valueOf(messageId), SendResult.FAILED));
        }
    }

    @Override
    public void onClientDisconnected(int disconnectType) {
        char[] chars = LogTags.chars;
        Logger2.log("onClientDisconnected==>");
        ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), "Jucode：Disconnected", 0, true);
    }

    @Override
    public void onClientConnected(long key, long regionId, long clientId, int edgeServerId, String domain, int connectedType) {
        BaseApplication.Companion companion = BaseApplication.Companion;
        UserInfo user = companion.getInstance().getUser();
        // The region id is compared with the stored edge server id and saved, narrowed to int,
        // only when it differs, so repeated connections to the same region do not rewrite the
        // user.
        if (user.getEdgeServerId() != regionId) {
            user.setEdgeServerId((int) regionId);
            companion.getInstance().setUser(user);
        }
        ViewUtilsKt.showToast(companion.getInstance(), "Jucode：connected", 0, true);
        char[] chars = LogTags.chars;
        Logger2.log("onClientConnected==>" + key + "-" + regionId + '-' + clientId + '-' + edgeServerId + '-' + domain + '-' + connectedType);
    }
}
