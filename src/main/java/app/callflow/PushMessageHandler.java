/*
 * Turns a push notification into a call message for CallController. Message types 250, 251 and 252
 * are parsed by the native client from the string held in $messageId, and any other type is
 * dropped. The parsed message is marked as coming from push, given the push content and a
 * conversation id equal to its conversation user id, and tracked. It is then passed to
 * onMessageReceived unless the controller's current message id already matches it.
 */
package app.callflow;

import kotlin.ResultKt;

import ai.braw.common.base.app.BaseApplication;
import kotlin.coroutines.Continuation;
import ai.line.cpp.datatype.message.ALMessage;

import android.content.Context;

import app.analytics.EventRouter;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
public final class PushMessageHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $content;
    public final Context $context;
    public final int $messageType;
    public final String $messageId;
    public final CallController owner;

    public PushMessageHandler(CallController callController, int messageType, String messageId, String content, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = callController;
        this.$messageType = messageType;
        this.$messageId = messageId;
        this.$content = content;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PushMessageHandler(this.owner, this.$messageType, this.$messageId, this.$content, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PushMessageHandler handler = (PushMessageHandler) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallController callController = this.owner;
        int messageType = this.$messageType;
        String messageId = this.$messageId;
        ALMessage message;
        // The three listed types take the same parse; type 300, for example, yields null, and the
        // handler returns without tracking anything.
        switch (messageType) {
            case 250:
                message = NativeClientBridge.getInstance().json2Message(messageId);
                break;
            case 251:
                message = NativeClientBridge.getInstance().json2Message(messageId);
                break;
            case 252:
                message = NativeClientBridge.getInstance().json2Message(messageId);
                break;
            default:
                message = null;
                break;
        }
        if (message != null) {
            EventRouter.instance.trackSimpleEvent("receivePushMessage:" + message.getMsgId(), null);
            message.setFromPush(true);
            message.setConversationId(message.getConversationUserId());
            // The content carried by the push replaces whatever the parsed message held.
            message.setContent(this.$content);
            // A push whose id equals the controller's current message id is tracked but not
            // delivered.
            if (!Intrinsics.areEqual(callController.getMessageId(), message.getMsgId())) {
                Context context = this.$context;
                // Type 252 is also dropped while the calling page is open; types 250 and 251 are
                // delivered regardless.
                if (messageType == 252) {
                    if (!BaseApplication.Companion.getInstance().getOpenCallingPage()) {
                        callController.onMessageReceived(context, message);
                    }
                } else {
                    callController.onMessageReceived(context, message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
