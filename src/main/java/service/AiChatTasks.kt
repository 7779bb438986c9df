@file:JvmName("AiChatTasks")

package service

import ai.braw.common.model.ContactItem
import ai.braw.libmessagelist.commons.models.ChatConversation
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.MessageType
import app.chat.ChatHelper
import app.chat.CleanupBlockedSmsTask
import app.chat.ClearAllDataTask
import app.message.NativeReceiveImageMessage
import app.message.NativeReceiveTextMessage
import app.message.NativeReceiveVoicemailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/*
 * The chat service's background jobs (AiChatServiceImpl is Java and cannot start coroutines
 * itself): each runs on the IO dispatcher and is not awaited.
 */

private fun launchIO(block: suspend CoroutineScope.() -> Unit) {
    CoroutineScope(Dispatchers.IO).launch(block = block)
}

private val receiveLock = Mutex()

/** Like launchIO, but one received message at a time, so each reads the unread count the one before it wrote. */
private fun launchReceive(block: suspend CoroutineScope.() -> Unit) = launchIO { receiveLock.withLock { block() } }

/** After a logout: resets the chat's sync cursor and lists, deletes its users and groups, and syncs again. */
fun launchClearAllData() = launchIO { ClearAllDataTask().run() }

/** Reloads the settings, then drops all but the newest blocked-SMS notice of each conversation. */
fun launchCleanupBlockedSms() = launchIO { CleanupBlockedSmsTask().run() }

/** Removes the call-record messages of the given calls (ids as text; one that is no number is skipped). */
fun launchDeleteCallRecordMessages(callIds: List<String>) = launchIO {
    ChatHelper.getDatabase().deleteCallRecordMessagesByCallIds(callIds.mapNotNull { it.toLongOrNull() })
}

/** Stores changed contacts as chat users; the deleted numbers lose their contact names. */
fun launchUpdateContactInfo(contactInfo: List<ContactItem>, deleteFullPhoneNumberList: List<String>) = launchIO {
    contactInfo.forEach { ChatHelper.getDatabase().saveContactUser(it) }
    ChatHelper.updateUserInfo(deleteFullPhoneNumberList)
}

/** Work left from an earlier run: the offline messages the server still holds. */
suspend fun runPendingTask() {
    coroutineScope { ChatHelper.pullOfflineMessages(this) }
}

/** After the login (IAiChat.launchSync): the chat's sync, then the messages the server held while the app was away. */
fun launchSyncThenPendingTask() = launchIO {
    ChatHelper.launchSync().join()
    runPendingTask()
}

/** The conversation of a received message: its sender (targetNumber) writing to the user's fromNumber. */
private suspend fun receivingConversation(targetNumber: String, fromNumber: String): ChatConversation =
    ChatHelper.getDatabase().getOrCreateChatConversation(ContactItem(phone = targetNumber, number = targetNumber), fromNumber, false)

/** Shows a stored received message: cached, announced on messageFlow, counted as unread. */
private suspend fun announce(conversation: ChatConversation, message: ChatMessage) {
    ChatHelper.cacheMessage(message)
    ChatHelper.messageFlow.emit(message)
    ChatHelper.getDatabase().updateUnreadCount(conversation.conId, conversation.unreadCount + 1)
}

fun launchReceiveTextMessage(message: NativeReceiveTextMessage) = launchReceive {
    val conversation = receivingConversation(message.targetNumber, message.fromNumber)
    val stored = ChatHelper.getDatabase().insertTextMessage(
        conversation.conId, conversation.users.first().userId, message.msgId.toLongOrNull() ?: 0L,
        MessageType.RECEIVE_TEXT.value, MessageStatus.RECEIVE_SUCCEED.value, message.msgTime, message.content
    )
    announce(conversation, stored)
}

fun launchReceiveImageMessage(message: NativeReceiveImageMessage) = launchReceive {
    val conversation = receivingConversation(message.targetNumber, message.fromNumber)
    val stored = ChatHelper.getDatabase().insertImageMessage(
        conversation.conId, conversation.users.first().userId, message.msgId.toLongOrNull() ?: 0L,
        MessageType.RECEIVE_IMAGE.value, MessageStatus.RECEIVE_SUCCEED.value, message.msgTime,
        message.mmsContent, "", "", "", "", message.targetNumber
    )
    announce(conversation, stored)
}

fun launchReceiveVoicemailMessage(message: NativeReceiveVoicemailMessage) = launchReceive {
    val conversation = receivingConversation(message.targetNumber, message.fromNumber)
    val stored = ChatHelper.getDatabase().insertVoicemailMessage(
        conversation.conId, conversation.users.first().userId, message.msgId.toLongOrNull() ?: 0L,
        MessageType.RECEIVE_VOICEMAIL.value, MessageStatus.RECEIVE_SUCCEED.value, message.msgTime,
        message.duration, message.filePath, 0L
    )
    announce(conversation, stored)
}

/** Turns the calls made since the last synced call record into call-record messages. */
fun launchCallRecordSync() = launchIO { app.chat.callRecordSyncCoroutine() }
