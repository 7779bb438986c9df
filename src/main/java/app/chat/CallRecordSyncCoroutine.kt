/*
 * Fetches call detail records newer than a stored cursor from the gateway and turns each one into
 * a call-record message in the local chat database. The cursor is moved forward and saved before
 * any record is handled, so a record that fails below is not fetched again on the next run. Each
 * record is mapped to a direction, then a conversation and a sender. It is skipped if it already
 * exists; otherwise it is inserted, raises the unread count and is pushed to updateFlow.
 */
package app.chat

import ai.braw.aichat.remote.model.QueryAppCdrReq
import ai.braw.aichat.remote.model.lastCdrId
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactItem
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.MessageType
import unnamed.load
import app.info.IAiCall
import app.callflow.NativeClientBridge
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.putPreference
import kotlinx.coroutines.delay

/**
 * 检测通话记录
 */
suspend fun callRecordSyncCoroutine() {
    // Waits five seconds before querying the gateway.
    delay(5000)

    val response = ChatHelper.smsGatewayApi.queryAppCdr(QueryAppCdrReq(lastCdrId = ChatHelper.getLastCdrId()))
    val data = response.data ?: return
    if (data.cdrList.isEmpty()) {
        Logger2.debug("AiChat.ChatHelper", "queryAndUpdateCallRecordMessages cdrList isEmpty")
        return
    }
    // The next cursor is one past the server's last id, so a response with lastCdrId 41 stores 42.
    // It is kept both in memory and under "lastCdrIdCache".
    val nextCdrId = data.lastCdrId + 1
    ChatHelper.lastCdrId = nextCdrId
    BaseApplication.instance.getDataStore2().putPreference("lastCdrIdCache", nextCdrId)
    Logger2.info("AiChat.ChatHelper", "queryAndUpdateCallRecordMessages next lastCdrId=${ChatHelper.getLastCdrId()}")

    for (appCdr in data.cdrList) {
        Logger2.debug("AiChat.ChatHelper", "queryAndUpdateCallRecordMessages appCdr=${appCdr}")
        var conTargetNumber = ""
        var conFromNumber = ""
        var msgType = 0
        var msgStatus = 0
        //发送通话记录
        if (appCdr.ct == 2) {
            conTargetNumber = appCdr.targNum//对方号码（目标号码）
            conFromNumber = appCdr.calrNum//本地号码（发起号码）
            msgType = MessageType.SEND_CALL_RECORD.value
            msgStatus = MessageStatus.SEND_SUCCEED.value
        } else if (appCdr.ct == 6) {
            conTargetNumber = appCdr.calrNum//对方号码（目标号码）
            conFromNumber = appCdr.targNum//本地号码（发起号码）
            msgType = MessageType.RECEIVE_CALL_RECORD.value
            msgStatus = MessageStatus.RECEIVE_SUCCEED.value
        }
        if (conTargetNumber.isEmpty() || conFromNumber.isEmpty()) {
            Logger2.warn("AiChat.ChatHelper", "conTargetNumber or conFromNumber is empty")
            continue
        }
        //获取或创建会话
        val targetUser = ContactItem(phone = conTargetNumber, number = conTargetNumber)
        val conversation = ChatHelper.getDatabase().getOrCreateChatConversation(targetUser, conFromNumber, false)
        //获取发送用户id
        var senderUserId = 0L
        // For sent calls the sender is the logged-in user. For received calls it is the first user
        // of the conversation. Any exception leaves the id at 0, and the record is then skipped.
        try {
            if (appCdr.ct == 2) {
                senderUserId = BaseApplication.instance.user.userId.toLong()
            } else {
                senderUserId = conversation.users[0].userId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (senderUserId == 0L) {
            Logger2.warn("AiChat.ChatHelper", "senderUserId is empty")
            continue
        }
        //是否存在通话记录
        val callRecordMsgExist = ChatHelper.getDatabase().hasCallRecord(conversation.conId, appCdr.cdrId)
        Logger2.debug("AiChat.ChatHelper", "callRecordMsgExist=${callRecordMsgExist}")
        if (callRecordMsgExist) {
            continue
        }

        // Message id is allocated by the native client; 0 when it is not ready
        val tpClient = NativeClientBridge.getInstance()
        // The message is still inserted when the id is 0.
        val msgId = if (!tpClient.initialized) {
            0L
        } else {
            val client = tpClient.client
            client.cppClientAllocMessageId(client.ptr)
        }

        // The summary is the last transcript text for this call, looked up by callid.
        val summary = load(IAiCall::class.java).getLastTranscriptText(appCdr.callid.toString())
        Logger2.info("AiChat.ChatHelper", "queryAndUpdateCallRecordMessages to local conTargetNumber=${conTargetNumber}, conFromNumber=${conFromNumber}, conversationId=${conversation.conId}, msgType=${msgType}, msgStatus=${msgStatus}, senderUserId=${senderUserId}, msgId=${msgId}, cdrId=${appCdr.cdrId}, msgTime=${appCdr.st * 1000}, callerId=${appCdr.calrNum}, targetId=${appCdr.targNum}, callId=${appCdr.callid}, recordType=${appCdr.ct}, recordStatus=${if (appCdr.ses > 0) 1 else 0}, recordTime=${appCdr.ses}")
        try {
            // messageTime scales st by 1000, so 5 becomes 5000. recordStatus is 1 only when ses is
            // positive, so ses 30 gives 1 and ses 0 gives 0.
            val message = ChatHelper.getDatabase().insertCallRecordMessage(
                conversationId = conversation.conId,
                senderUserId = senderUserId,
                messageId = msgId,
                messageType = msgType,
                messageStatus = msgStatus,
                messageTime = appCdr.st * 1000,
                callerId = appCdr.calrNum,
                targetId = appCdr.targNum,
                recordType = appCdr.ct,
                recordStatus = if (appCdr.ses > 0) 1 else 0,
                recordTime = appCdr.ses,
                callId = appCdr.callid,
                summary = summary,
                cdrId = appCdr.cdrId,
            )
            // The unread count is one more than the value read when the conversation was fetched
            // above. The message is emitted only after both writes succeed, and a failure is
            // logged without stopping the loop.
            ChatHelper.getDatabase().updateUnreadCount(conversation.conId, conversation.unreadCount.plus(1))
            ChatHelper.updateFlow.tryEmit(message)
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
