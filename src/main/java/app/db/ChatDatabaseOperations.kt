/*
 * Converts the chat database's user, conversation, message and group rows into the message-list UI
 * models. It also seeds fixed system users and conversations, and runs the create, search and
 * delete flows over those tables. Every read path sends rows through toChatUser and then through
 * toChatMessageFromTable for private messages or toChatMessage for group messages; the group path
 * merges per-recipient statuses into one. Conversation builders choose between the two paths by
 * comparing the stored type with ConversationType.Group. Creation flows go from contact to user
 * row through saveContactUser, then to a private or group conversation for the sending phone
 * number, with new ids taken from random UUID bits. Every method except toChatUser is a suspend
 * function that calls the DAOs in sequence, and the class holds no state beyond the DAO
 * references.
 */
package app.db

import ai.braw.aichat.db.TableChatGroup
import ai.braw.aichat.db.TableChatMessage
import ai.braw.aichat.db.TableConversation
import ai.braw.aichat.db.TableGroupMember
import ai.braw.aichat.db.TableUser
import ai.braw.aichat.db.dao.ChatConversationDao
import ai.braw.aichat.db.dao.ChatGroupDao
import ai.braw.aichat.db.dao.ChatGroupMemberDao
import ai.braw.aichat.db.dao.ChatMessageDao
import ai.braw.aichat.db.dao.ChatUserDao
import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.model.GroupMessage
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactItem
import ai.braw.libmessagelist.commons.models.CHAT_BOT_FIRST_MESSAGE_CONTENT
import ai.braw.libmessagelist.commons.models.CHAT_BOT_SECOND_MESSAGES
import ai.braw.libmessagelist.commons.models.ChatConversation
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.ChatUser
import ai.braw.libmessagelist.commons.models.ConversationType
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.MessageType
import ai.braw.libmessagelist.commons.models.UserType
import app.info.IContactsModule
import app.util.AvatarUtils
import app.logging2.Logger2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import kotlinx.serialization.json.Json
import unnamed.ContactManager
import java.util.ServiceLoader
import java.util.UUID

/**
 * Holds one DAO per table that the conversions and flows use; nothing is cached between calls, so
 * every method reads the current database rows.
 */
class ChatDatabaseOperations(
    val chatUserDao: ChatUserDao,
    val chatConversationDao: ChatConversationDao,
    val chatMessageDao: ChatMessageDao,
    val chatGroupDao: ChatGroupDao,
    val chatGroupMemberDao: ChatGroupMemberDao,
    val zalvoNiaGroupDao: FaceTranslationGroupDao,
) {

    companion object {
        /**
         * Log tag shared by every Logger2 call in this class.
         */
        private const val TAG = "AiChat.DatabaseOperations"

        @JvmStatic
        fun toChatUser(user: TableUser): ChatUser {
            // Two fallbacks keep the model valid: a stored userType that matches no UserType value
            // becomes ChatBot, and an avatarColor of 0 is treated as unset and replaced by the
            // first palette colour, so a row saved with colour 0 always shows
            // AvatarUtils.avatarColors[0].
            return ChatUser(
                userId = user.userId,
                displayName = user.displayName,
                phoneNumber = user.phoneNumber,
                avatarFilePath = user.avatar,
                userType = UserType.entries.firstOrNull { it.value == user.userType } ?: UserType.ChatBot,
                contactId = user.contactId,
                avatarColor = user.avatarColor.takeIf { it != 0 } ?: AvatarUtils.avatarColors[0]
            )
        }
    }

    /**
     * Builds the full UI model for one conversation row: members, up to 10 messages from offset 0,
     * and the row's flags. A non-group row must carry userId and a group row must carry groupId,
     * because each is dereferenced with !! and a null throws NullPointerException.
     */
    suspend fun toChatConversation(conversation: TableConversation): ChatConversation {
        val users = mutableListOf<ChatUser>()
        if (conversation.type != ConversationType.Group.value) {
            // A user id with no matching row leaves users empty instead of failing.
            chatUserDao.getUserById(conversation.userId!!)?.let {
                users.add(toChatUser(it))
            }
        } else {
            chatGroupMemberDao.getUsersByGroupId(conversation.groupId!!).forEach {
                users.add(toChatUser(it))
            }
        }
        val messages = arrayListOf<ChatMessage>()
        // Private and group messages come from different queries and converters. A message whose
        // sender row is missing converts to null and is dropped, so the list can hold fewer than
        // 10 messages.
        if (conversation.type != ConversationType.Group.value) {
            chatMessageDao.getMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessageFromTable(it)?.let { m -> messages += m }
            }
        } else {
            chatMessageDao.getGroupMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessage(it)?.let { m -> messages += m }
            }
        }
        // ConversationType.entries.first throws NoSuchElementException if the stored type matches
        // no enum value. A null groupId becomes 0, which deleteConversation reads as having no
        // group.
        return ChatConversation(
            conId = conversation.conversationId,
            conType = ConversationType.entries.first { t -> t.value == conversation.type },
            groupId = conversation.groupId ?: 0,
            unreadCount = conversation.unreadCount,
            draftMessage = conversation.draftMessage ?: "",
            isSystemConversation = conversation.isSystemConversation,
            isPinned = conversation.isPinned,
            lastUpdated = conversation.lastUpdated,
            users = users,
            lastMessages = messages,
            fromPhoneNumber = conversation.fromPhoneNumber
        )
    }

    /**
     * Returns null, not an empty list, when the session has no rows. Unlike the other loaders it
     * uses the private-message converter and keeps the nulls produced for messages with an unknown
     * sender, so callers must handle null entries.
     */
    suspend fun getGroupSessionMessages(groupSession: String): List<ChatMessage?>? {
        val groupMessages = chatMessageDao.getGroupAllMessagesByGroupSession(groupSession)
        if (groupMessages.isNullOrEmpty()) return null
        return groupMessages.map { toChatMessageFromTable(it) }
    }

    suspend fun getUserAvatarColor(phoneNumber: String?): Int? {
        // The elvis inside the argument returns null from the whole function when phoneNumber is
        // null, before any query runs; an unknown number also yields null.
        return chatUserDao.getUserByPhoneNumber(phoneNumber ?: return null)?.avatarColor
    }

    /**
     * Converts the single row that the DAO returns for the session through the group path, so its
     * status is the merged per-recipient status described at toChatMessage.
     */
    suspend fun getLatestGroupMessage(groupSession: String): ChatMessage? {
        val groupMessage = chatMessageDao.getGroupMessagesByGroupSession(groupSession) ?: return null
        return toChatMessage(groupMessage)
    }

    /**
     * A null mobile selects the unfiltered query; otherwise only conversations tied to that
     * sending number are loaded. Each row is then expanded by toChatConversation, which runs its
     * own user and message queries for every conversation.
     */
    suspend fun getAllConversations(mobile: String? = null): List<ChatConversation> {
        val conversations = mobile?.let { chatConversationDao.getAllConversations(it) }
            ?: chatConversationDao.getAllConversations()
        return conversations.map {
            toChatConversation(it)
        }
    }

    /**
     * Deletes conversations first and messages second, both older than the cutoff. Any exception
     * is printed and swallowed, so a failure in the first delete also skips the second.
     */
    suspend fun deleteExpiredData() {
        try {
            // The cutoff is one day back: 24 * 60 * 60 * 1000 = 86,400,000 ms, computed as an Int
            // and then subtracted from the Long clock. For example, a clock of 1,000,000,000,000
            // gives 999,913,600,000.
            val expiredTimestamp = System.currentTimeMillis() - 24 * 60 * 60 * 1000
            chatConversationDao.deleteConversationByTime(expiredTimestamp)
            chatMessageDao.deleteMessageByTime(expiredTimestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateUnreadCount(conversationId: Long, unreadCount: Int) {
        chatConversationDao.updateUnreadCount(conversationId, unreadCount)
    }

    /**
     * Deletes call-record messages whose stored callId is in callIds. It loads and decodes every
     * call-record message in both directions and filters in memory, so the cost grows with the
     * total number of call records, not with the size of callIds.
     */
    suspend fun deleteCallRecordMessagesByCallIds(callIds: List<Long>) {
        // all returns true for an empty list, so both an empty list and a list of only zeros
        // return early. For example, [] and [0, 0] delete nothing, while [0, 42] goes on and
        // matches messages whose callId is 0 or 42.
        if (callIds.all { it == 0L }) return
        val messageTypes = listOf(
            MessageType.SEND_CALL_RECORD.value,
            MessageType.RECEIVE_CALL_RECORD.value
        )
        val chatMessages = mutableListOf<ChatMessage>()
        chatMessageDao.searchMessagesByMessageType(messageTypes).forEach {
            toChatMessageFromTable(it)?.let { m -> chatMessages += m }
        }
        // Content that is not a call record casts to null, and null is never in a list of Long, so
        // only CallRecord messages with a listed callId are kept.
        val messagesToDelete = chatMessages.filter { (it.msgContent as? MessageContent.CallRecord)?.callId in callIds }
        Logger2.info(TAG, "deleteCallRecordMessagesByCallIds callIds=$callIds, messagesToDelete=$messagesToDelete")
        // Deletion is by message id, so rows that were dropped earlier because their sender is
        // unknown are never deleted here.
        chatMessageDao.deleteMessagesByIds(messagesToDelete.map { it.msgId })
    }

    /**
     * Matches on cdrId, not callId, and only among the given conversation's call-record messages.
     * It returns false when there are none, and rows whose sender is missing convert to null and
     * never match.
     */
    suspend fun hasCallRecord(conversationId: Long, callRecordId: Long): Boolean {
        val messageTypes = listOf(
            MessageType.SEND_CALL_RECORD.value,
            MessageType.RECEIVE_CALL_RECORD.value
        )
        val messages = chatMessageDao.getMessagesByConversationId(conversationId, messageTypes)
        return messages.any {
            (toChatMessageFromTable(it)?.msgContent as? MessageContent.CallRecord)?.cdrId == callRecordId
        }
    }

    /**
     * Deletes the conversation row, then its messages, then the group row for group conversations.
     * A groupId of 0 marks a private conversation (toChatConversation maps a null groupId to 0),
     * so no group row is touched in that case.
     */
    suspend fun deleteConversation(chatConversation: ChatConversation) {
        chatConversationDao.deleteConversationById(chatConversation.conId, System.currentTimeMillis())
        chatMessageDao.deleteMessagesByConversationId(chatConversation.conId)
        if (chatConversation.groupId != 0L) {
            chatGroupDao.deleteGroupById(chatConversation.groupId)
        }
    }

    /**
     * Seeds the assistant once: the guard is whether user 101 exists, so a second call does
     * nothing. The user, conversation 10001 and welcome message 10002 are built in that order
     * because each later row takes its ids from the rows built before it.
     */
    suspend fun initAssistant() {
        if (chatUserDao.getUserById(101) == null) {
            Logger2.info(TAG, "initAssistant")
            val user = TableUser(
                userId = 101,
                phoneNumber = "",
                displayName = BaseApplication.instance.getString(R.string.ai_phone_assistant),
                avatar = "R.drawable.icon_assistant",
                userType = UserType.Assistant.value
            )
            chatUserDao.insertUser(user)
            val conversation = TableConversation(
                conversationId = 10001,
                type = ConversationType.Private.value,
                userId = user.userId,
                isSystemConversation = true,
                lastUpdated = System.currentTimeMillis()
            )
            chatConversationDao.insertConversation(conversation)

            val message1 = TableChatMessage(
                messageId = 10002,
                conversationId = conversation.conversationId,
                senderId = user.userId,
                msgType = MessageType.SEND_TEXT.value,
                content = MessageContent.storeMessage(MessageContent.Text(BaseApplication.instance.getString(R.string.welcome_on_board))),
                timestamp = System.currentTimeMillis(),
                status = MessageStatus.SEND_SUCCEED.value
            )
            chatMessageDao.insertMessage(message1)
        }
    }

    /**
     * Seeds the chat bot once, guarded by user 100. It inserts the user, conversation 10000 and
     * two received messages, 10000 and 10001; unlike the assistant and right-user conversations,
     * this one is not marked as a system conversation.
     */
    suspend fun initChatBot() {
        if (chatUserDao.getUserById(100) == null) {
            Logger2.info(TAG, "initChatBot")
            val user = TableUser(
                userId = 100,
                phoneNumber = "",
                displayName = "ChatBot",
                avatar = "R.drawable.avatar_chatbot",
                userType = UserType.ChatBot.value
            )
            chatUserDao.insertUser(user)
            val conversation = TableConversation(
                conversationId = 10000,
                type = ConversationType.Private.value,
                userId = user.userId,
                isSystemConversation = false,
                lastUpdated = System.currentTimeMillis()
            )
            chatConversationDao.insertConversation(conversation)

            val message1 = TableChatMessage(
                messageId = 10000,
                conversationId = conversation.conversationId,
                senderId = user.userId,
                msgType = MessageType.RECEIVE_CHAT_BOT_TXT.value,
                content = MessageContent.storeMessage(MessageContent.Text(CHAT_BOT_FIRST_MESSAGE_CONTENT)),
                timestamp = System.currentTimeMillis(),
                status = MessageStatus.RECEIVE_SUCCEED.value
            )
            chatMessageDao.insertMessage(message1)

            // Stored as Text content under the RECEIVE_CHAT_BOT_LIST type. toChatMessageFromTable
            // decodes content from the JSON alone, so this message comes back as
            // MessageContent.Text.
            val message2 = TableChatMessage(
                messageId = 10001,
                conversationId = conversation.conversationId,
                senderId = user.userId,
                msgType = MessageType.RECEIVE_CHAT_BOT_LIST.value,
                content = MessageContent.storeMessage(MessageContent.Text((CHAT_BOT_SECOND_MESSAGES))),
                timestamp = System.currentTimeMillis(),
                status = MessageStatus.RECEIVE_SUCCEED.value
            )
            chatMessageDao.insertMessage(message2)
        }
    }

    /**
     * Unlike the other seeders, the guard is message 10003, not user 102. Whenever that message is
     * missing, insertUser and insertConversation for user 102 and conversation 10002 are called
     * again as well.
     */
    suspend fun initRightUser() {
        if (chatMessageDao.getMessageById(10003) == null) {
            Logger2.info(TAG, "initRight")
            val user = TableUser(
                userId = 102,
                phoneNumber = "",
                displayName = getStringRes(R.string.chat_bot_right_msg_title),
                avatar = "R.drawable.icon_chat_box_right",
                userType = UserType.Right.value
            )
            chatUserDao.insertUser(user)
            val conversation = TableConversation(
                conversationId = 10002,
                type = ConversationType.Private.value,
                userId = user.userId,
                isSystemConversation = true,
                lastUpdated = System.currentTimeMillis()
            )
            chatConversationDao.insertConversation(conversation)

            val message = TableChatMessage(
                messageId = 10003,
                conversationId = conversation.conversationId,
                senderId = user.userId,
                msgType = MessageType.SEND_TEXT.value,
                content = MessageContent.storeMessage(
                    MessageContent.Text(getStringRes(R.string.chat_bot_right_msg_sub_title))
                ),
                timestamp = System.currentTimeMillis(),
                status = MessageStatus.SEND_SUCCEED.value
            )
            chatMessageDao.insertMessage(message)
        }
    }

    /**
     * Creates or refreshes the local user row for the given id. An existing row only gets
     * phoneNumber and avatar replaced and keeps its display name, type and colour; a new row
     * starts with an empty display name and the Regular type.
     */
    suspend fun initMeUser(userId: Long, phoneNumber: String, avatar: String) {
        val user = chatUserDao.getUserById(userId)
        if (user != null) {
            user.phoneNumber = phoneNumber
            user.avatar = avatar
            Logger2.info(TAG, "updateUser Me $user")
            chatUserDao.updateUser(user)
        } else {
            val newUser = TableUser(
                userId = userId,
                phoneNumber = phoneNumber,
                displayName = "",
                avatar = avatar,
                userType = UserType.Regular.value
            )
            Logger2.info(TAG, "initUser Me $newUser")
            chatUserDao.insertUser(newUser)
        }
    }

    /**
     * Rewrites the status and content of an existing message, re-serialized through
     * MessageContent.storeMessage. An unknown id does nothing, any exception is logged and
     * swallowed, and the conversation's lastUpdated is left unchanged, unlike in the insert
     * methods.
     */
    suspend fun updateMessage(messageId: Long, messageStatus: MessageStatus, content: MessageContent) {
        try {
            val tableChatMessage = chatMessageDao.getMessageById(messageId)
            tableChatMessage?.let {
                it.status = messageStatus.value
                it.content = MessageContent.storeMessage(content)
                Logger2.info(TAG, "updateMessage messageId=${messageId}, messageStatus=$messageStatus, content=$content")
                chatMessageDao.updateMessage(it)
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * Resolves a contact to a private conversation for the sending number. The steps run in order:
     * refresh the contact from the contact module, upsert the user row by phone, find or create
     * the conversation, then load up to 10 messages. targetContact is changed in place, so the
     * caller sees the refreshed name, id, avatar and colour.
     */
    suspend fun getOrCreateChatConversation(
        targetContact: ContactItem,
        fromPhoneNumber: String,
        needFaceTranslate: Boolean
    ): ChatConversation {
        Logger2.debug(TAG, "getOrCreateChatConversation targetContact=$targetContact")
        // 更新contactInfo
        ServiceLoader.load(IContactsModule::class.java).first().let {
            // Needs at least one IContactsModule service, and the first must be a ContactManager:
            // first() throws NoSuchElementException when there is none, and the cast throws
            // ClassCastException otherwise. A null lookup leaves targetContact unchanged, and a
            // null avatar path becomes empty.
            val contactInfo = (it as ContactManager).findContactByNumber(targetContact.phone)
            if (contactInfo != null) {
                Logger2.info(TAG, "handleNewMessageCreation update contactInfo=$contactInfo")
                targetContact.name = contactInfo.nick
                targetContact.contactId = contactInfo.id
                targetContact.avatarLocalPath = contactInfo.avatarLocalPath ?: ""
                targetContact.avatarColor = contactInfo.avatarColor
            }
        }
        val targetUser = saveContactUser(targetContact)
        val conversation = getOrCreatePrivateConversation(targetUser.userId, fromPhoneNumber)
        val messages = arrayListOf<ChatMessage>()
        if (conversation.type != ConversationType.Group.value) {
            chatMessageDao.getMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessageFromTable(it)?.let { m -> messages += m }
            }
        } else {
            chatMessageDao.getGroupMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessage(it)?.let { m -> messages += m }
            }
        }
        // users holds only the target user, and lastUpdated is not passed here, unlike in
        // toChatConversation.
        return ChatConversation(
            conId = conversation.conversationId,
            conType = ConversationType.entries.first { t -> t.value == conversation.type },
            groupId = conversation.groupId ?: 0,
            unreadCount = conversation.unreadCount,
            draftMessage = conversation.draftMessage ?: "",
            isSystemConversation = conversation.isSystemConversation,
            isPinned = conversation.isPinned,
            users = listOf(toChatUser(targetUser)),
            lastMessages = messages,
            fromPhoneNumber = conversation.fromPhoneNumber
        )
    }

    /**
     * Finds or creates the broadcast group whose member set equals the given contacts for this
     * sending number. Every contact is upserted first, so user rows are written even when the
     * later conversation lookup returns null, in which case the method returns null.
     */
    suspend fun getOrCreateBroadChatConversation(fromPhoneNumber: String, targetContact: List<ContactItem>): ChatConversation? {
        Logger2.debug(TAG, "getOrCreateBroadChatConversation targetContact=$targetContact")
        val targetUserList = mutableListOf<TableUser>()
        targetContact.forEach {
            targetUserList += saveContactUser(it)
        }
        // Contacts that share a phone number resolve to the same user, so the set can be smaller
        // than targetUserList. Matching uses the set, while a newly created group and the returned
        // users use the full list.
        val targetUserSet = targetUserList.map { it.userId }.toSet()
        Logger2.debug(TAG, "getOrCreateBroadChatConversation targetUserSet=$targetUserSet")
        // -1 means no existing group matched; getOrCreateGroupConversation checks for this value
        // to decide whether to create a new group.
        var hasConid = -1L
        for (groupUserIds in chatGroupDao.getGroupUserIds(fromPhoneNumber)) {
            // userids is a comma-separated id list; each piece must parse as a Long, or toLong
            // throws NumberFormatException.
            val userSet = groupUserIds.userids.split(",").map { it.toLong() }.toSet()
            Logger2.debug(TAG, "getOrCreateBroadChatConversation ${userSet.intersect(targetUserSet)}")
            // Equal sizes plus a full intersection means the sets are equal, whatever the order.
            // For example, targets {5, 7} match a group stored as "7,5" but not "5,7,9" (size 3)
            // or "5,8" (intersection of 1). The first match wins.
            if (userSet.size == targetUserSet.size &&
                userSet.intersect(targetUserSet).size == userSet.size) {
                hasConid = groupUserIds.conversationId
                break
            }
        }
        Logger2.debug(TAG, "getOrCreateBroadChatConversation hasConid=$hasConid")
        // Either re-reads the matched conversation by id or builds a new group, its members and
        // its conversation.
        val conversation = getOrCreateGroupConversation(hasConid, targetUserList, fromPhoneNumber) ?: return null
        val messages = arrayListOf<ChatMessage>()
        if (conversation.type != ConversationType.Group.value) {
            chatMessageDao.getMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessageFromTable(it)?.let { m -> messages += m }
            }
        } else {
            chatMessageDao.getGroupMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessage(it)?.let { m -> messages += m }
            }
        }
        val conv = ChatConversation(
            conId = conversation.conversationId,
            conType = ConversationType.entries.first { t -> t.value == conversation.type },
            groupId = conversation.groupId ?: 0L,
            unreadCount = conversation.unreadCount,
            draftMessage = conversation.draftMessage ?: "",
            isSystemConversation = conversation.isSystemConversation,
            isPinned = conversation.isPinned,
            users = targetUserList.map { toChatUser(it) },
            lastMessages = messages,
            fromPhoneNumber = conversation.fromPhoneNumber
        )
        return conv
    }

    /**
     * Looks up the conversation by user and sending number. On a miss it inserts one with a random
     * id taken from the high 64 bits of a random UUID, which can be negative, then re-reads it so
     * the returned row is what the database stored; the !! throws if the re-read finds nothing.
     */
    suspend fun getOrCreatePrivateConversation(userId: Long, mobile: String): TableConversation {
        return chatConversationDao.getConversationByUserIdAndFromPhoneNumber(userId, mobile) ?: run {
            val conversationId = UUID.randomUUID().mostSignificantBits
            val conversation = TableConversation(
                conversationId = conversationId,
                type = ConversationType.Private.value,
                userId = userId,
                lastUpdated = System.currentTimeMillis(),
                fromPhoneNumber = mobile
            )
            Logger2.info(TAG, "insertConversation $conversation")
            chatConversationDao.insertConversation(conversation)
            chatConversationDao.getConversationByUserIdAndFromPhoneNumber(userId, mobile)!!
        }
    }

    /**
     * With any conid other than -1, returns the row with that id, or null. Otherwise it inserts a
     * group with a random groupId, one member row per user with a join time read at each insert,
     * and a Group conversation, then re-reads by groupId and number, which can also return null.
     */
    suspend fun getOrCreateGroupConversation(conid: Long, users: List<TableUser>, mobile: String): TableConversation? {
        if (conid != -1L) {
            return chatConversationDao.getConversationById(conid)
        } else {
            val group = TableChatGroup(
                id = 0,
                groupId = UUID.randomUUID().mostSignificantBits,
                groupName = "",
                ownerUserId = "",
                creationTimestamp = System.currentTimeMillis(),
                groupAvatarUrl = ""
            )
            Logger2.info(TAG, "insertGroup $group")
            chatGroupDao.insertGroup(group)
            users.forEach {
                val groupMember = TableGroupMember(
                    groupId = group.groupId,
                    userId = it.userId,
                    joinTimestamp = System.currentTimeMillis(),
                    role = ""
                )
                Logger2.info(TAG, "insertGroup $groupMember")
                chatGroupMemberDao.insertMember(groupMember)
            }
            val conversationId =  UUID.randomUUID().mostSignificantBits
            val conversation = TableConversation(
                conversationId = conversationId,
                type = ConversationType.Group.value,
                groupId = group.groupId,
                lastUpdated = System.currentTimeMillis(),
                fromPhoneNumber = mobile
            )
            Logger2.info(TAG, "insertConversation $conversation")
            chatConversationDao.insertConversation(conversation)
            return chatConversationDao.getConversationByGroupIdAndFromPhoneNumber(group.groupId, mobile)
        }
    }

    /**
     * Upserts a user by phone number. A match gets name, avatar path and colour from the contact,
     * is updated, and is returned as the same object, with contactId left unchanged. A miss
     * inserts a Regular user with a random id and re-reads it by phone, so the !! throws if no row
     * with that number is found afterwards.
     */
    suspend fun saveContactUser(it: ContactItem): TableUser {
        // The return inside let leaves the function, so the run branch runs only when no user has
        // this phone number.
        chatUserDao.getUserByPhoneNumber(it.phone)?.let { u ->
            u.displayName = it.name
            u.avatar = it.avatarLocalPath
            u.avatarColor = it.avatarColor
            Logger2.info(TAG, "updateUser $u")
            chatUserDao.updateUser(u)
            return u
        } ?: run {
            val user = TableUser(
                userId = UUID.randomUUID().mostSignificantBits,
                displayName = it.name,
                avatar = it.avatarLocalPath,
                userType = UserType.Regular.value,
                contactId = it.contactId,
                phoneNumber = it.phone,
                avatarColor = it.avatarColor
            )
            Logger2.info(TAG, "insertUser $user")
            chatUserDao.insertUser(user)
            return chatUserDao.getUserByPhoneNumber(user.phoneNumber)!!
        }
    }

    // =========================================消息记录
    suspend fun getMessages(conversationId: Long, limit: Int, offset: Int, isGroup: Boolean): List<ChatMessage> {
        // Pages through the private or the group query using limit and offset. Rows with a missing
        // sender are dropped, so a page can hold fewer than limit messages even when more exist.
        val messages = mutableListOf<ChatMessage>()
        if (!isGroup) {
            chatMessageDao.getMessagesByConversationId(conversationId, limit, offset).forEach {
                toChatMessageFromTable(it)?.let { m -> messages += m }
            }
        } else {
            chatMessageDao.getGroupMessagesByConversationId(conversationId, limit, offset).forEach {
                toChatMessage(it)?.let { m -> messages += m }
            }
        }
        return messages
    }

    /**
     * Stores a text message with an optional translation and sets the conversation's lastUpdated
     * to the current clock, not to the message timestamp. The sender must exist in the user table:
     * otherwise the final conversion returns null and !! throws NullPointerException after the row
     * is already inserted.
     */
    suspend fun insertTextMessage(
        conversationId: Long,
        senderId: Long,
        messageId: Long,
        msgType: Int,
        status: Int,
        timestamp: Long,
        text: String,
        translatedText: String? = null,
        groupSession: String? = null,
        phoneNumber: String? = null
    ): ChatMessage {
        val content = MessageContent.Text(text, translatedText)
        val tableChatMessage = TableChatMessage(
            messageId = messageId,
            conversationId = conversationId,
            senderId = senderId,
            msgType = msgType,
            content = MessageContent.storeMessage(content),
            timestamp = timestamp,
            status = status,
            groupSession = groupSession,
            phoneNumber = phoneNumber
        )
        Logger2.info(TAG, "insertTextMessage $tableChatMessage")
        chatMessageDao.insertMessage(tableChatMessage)
        chatConversationDao.updateLastUpdated(conversationId, System.currentTimeMillis())
        return toChatMessageFromTable(tableChatMessage)!!
    }

    /**
     * Follows the same insert, update-time and convert steps as insertTextMessage, and likewise
     * needs the sender row to exist.
     */
    suspend fun insertImageMessage(
        conversationId: Long,
        senderId: Long,
        messageId: Long,
        msgType: Int,
        status: Int,
        timestamp: Long,
        imageUrl: String,
        thumbnailUrl: String,
        imagePath: String,
        content: String,
        groupSession: String?,
        phoneNumber: String?
    ): ChatMessage {
        val messageContent = MessageContent.Image(imageUrl, thumbnailUrl, imagePath, content)
        val tableChatMessage = TableChatMessage(
            messageId = messageId,
            conversationId = conversationId,
            senderId = senderId,
            msgType = msgType,
            content = MessageContent.storeMessage(messageContent),
            timestamp = timestamp,
            status = status,
            groupSession = groupSession,
            phoneNumber = phoneNumber
        )
        Logger2.info(TAG, "insertImageMessage $tableChatMessage")
        chatMessageDao.insertMessage(tableChatMessage)
        chatConversationDao.updateLastUpdated(conversationId, System.currentTimeMillis())
        return toChatMessageFromTable(tableChatMessage)!!
    }

    /**
     * Call-record rows carry no group session or phone number. The callId stored here is the value
     * that deleteCallRecordMessagesByCallIds later matches on.
     */
    suspend fun insertCallRecordMessage(
        conversationId: Long,
        senderId: Long,
        messageId: Long,
        msgType: Int,
        status: Int,
        timestamp: Long,
        mobileFrom: String,
        nameFrom: String,
        type: Int,
        bilIn: Int,
        tsIn: Long,
        tsOut: Long,
        postdial: String,
        callId: Long
    ): ChatMessage {
        val callRecord = MessageContent.CallRecord(mobileFrom, nameFrom, type, bilIn, tsIn, tsOut, false, postdial, callId)
        val tableChatMessage = TableChatMessage(
            messageId = messageId,
            conversationId = conversationId,
            senderId = senderId,
            msgType = msgType,
            content = MessageContent.storeMessage(callRecord),
            timestamp = timestamp,
            status = status
        )
        Logger2.info(TAG, "insertCallRecordMessage $tableChatMessage")
        chatMessageDao.insertMessage(tableChatMessage)
        chatConversationDao.updateLastUpdated(conversationId, System.currentTimeMillis())
        return toChatMessageFromTable(tableChatMessage)!!
    }

    suspend fun insertVoicemailMessage(
        conversationId: Long,
        senderId: Long,
        messageId: Long,
        msgType: Int,
        status: Int,
        timestamp: Long,
        duration: Long,
        vmFile: String,
        fileSize: Long
    ): ChatMessage {
        // Voicemail rows likewise get no group session. The content takes file, size and duration
        // in that order, which differs from the order of this method's parameters.
        val content = MessageContent.Voicemail(vmFile, fileSize, duration)
        val tableChatMessage = TableChatMessage(
            messageId = messageId,
            conversationId = conversationId,
            senderId = senderId,
            msgType = msgType,
            content = MessageContent.storeMessage(content),
            timestamp = timestamp,
            status = status
        )
        Logger2.info(TAG, "insertVoicemailMessage $tableChatMessage")
        chatMessageDao.insertMessage(tableChatMessage)
        chatConversationDao.updateLastUpdated(conversationId, System.currentTimeMillis())
        return toChatMessageFromTable(tableChatMessage)!!
    }

    /**
     * Collects conversations that match the query by user and by group, then scans all sent and
     * received text messages for a case-insensitive substring. Each hit's conversation is added
     * with that message as its first entry in lastMessages. An empty query matches every text
     * message, because every string contains the empty string.
     */
    suspend fun searchConversations(query: String): ArrayList<ChatConversation> {
        val chatConversationList = arrayListOf<ChatConversation>()
        val messageTypes = listOf(
            MessageType.SEND_TEXT.value,
            MessageType.RECEIVE_TEXT.value
        )
        // The same single-id list is passed to all four queries below.
        val userId = 10001L
        chatConversationDao.searchConversationsByUser(query, listOf(userId)).forEach {
            chatConversationList.add(toChatConversation(it))
        }
        chatConversationDao.searchGroupConversationsByUser(query, listOf(userId)).forEach {
            chatConversationList.add(toChatConversation(it))
        }
        val chatMessages = mutableListOf<ChatMessage>()
        chatMessageDao.searchGroupMessagesByMessageType(messageTypes, listOf(userId)).forEach {
            toChatMessage(it)?.let { m -> chatMessages += m }
        }
        chatMessageDao.searchMessagesByMessageType(messageTypes, listOf(userId)).forEach {
            toChatMessageFromTable(it)?.let { m -> chatMessages += m }
        }
        // Each hit calls getChatConversation, which also rewrites the statuses of that
        // conversation's unfinished messages, so searching has that side effect. When several hits
        // share a conversation, each one overwrites lastMessages[0], so the last hit in iteration
        // order remains. A conversation already listed by the first two queries keeps its entry
        // and only has the message swapped in.
        chatMessages.forEach {
            // lowercase() with no locale argument uses the invariant locale, so both sides are
            // folded the same way on any device.
            if ((it.msgContent as? MessageContent.Text)?.text?.lowercase()?.contains(query.lowercase()) == true) {
                val chatConversation = getChatConversation(it.conId)
                val existConversation = chatConversationList.firstOrNull { c ->
                    c.conId == it.conId
                }
                if (existConversation != null) {
                    existConversation.lastMessages[0] = it
                } else {
                    chatConversation.lastMessages[0] = it
                    chatConversationList += chatConversation
                }
            }
        }
        Logger2.debug(TAG, "searchConversations chatConversationList=$chatConversationList")
        return chatConversationList
    }

    /**
     * Returns one conversation copy per matching text message in the given conversation, each
     * carrying only that message in lastMessages. It calls getChatConversation first, so
     * unfinished message statuses are rewritten and a missing conversation id throws.
     */
    suspend fun searchMessages(conversationId: Long, query: String): ArrayList<ChatConversation> {
        val messageTypes = listOf(
            MessageType.SEND_TEXT.value,
            MessageType.RECEIVE_TEXT.value
        )
        val chatConversation = getChatConversation(conversationId)
        val chatConversationList = arrayListOf<ChatConversation>()
        val chatMessages = mutableListOf<ChatMessage>()
        if (chatConversation.conType != ConversationType.Group) {
            chatMessageDao.searchMessagesByMessageTypeAndConversationId(messageTypes, conversationId).forEach {
                toChatMessageFromTable(it)?.let { m -> chatMessages += m }
            }
        } else {
            chatMessageDao.searchGroupMessagesByMessageTypeAndConversationId(messageTypes, conversationId).forEach {
                toChatMessage(it)?.let { m -> chatMessages += m }
            }
        }
        chatMessages.forEach {
            if ((it.msgContent as? MessageContent.Text)?.text?.lowercase()?.contains(query.lowercase()) == true) {
                // copy() is a shallow data-class copy. Assigning a new list to each copy keeps
                // hits from sharing one lastMessages list, while users stays shared by all copies.
                chatConversationList += chatConversation.copy().apply { lastMessages = mutableListOf(it) }
            }
        }
        Logger2.debug(TAG, "searchMessages chatConversationList=$chatConversationList")
        return chatConversationList
    }

    /**
     * Loads one conversation by id the way toChatConversation does, but first rewrites this
     * conversation's in-progress message statuses through the DAO, so the messages read afterwards
     * already carry the new statuses. The !! throws if no conversation has this id.
     */
    suspend fun getChatConversation(id: Long): ChatConversation {
        // Update the statuses of this conversation's unfinished messages
        chatMessageDao.updateMessageStatusByConversationId(
            id,
            listOf(MessageStatus.CREATED.value, MessageStatus.SEND_GOING.value),
            MessageStatus.SEND_FAILED.value,
            MessageStatus.RECEIVE_GOING.value,
            MessageStatus.RECEIVE_FAILED.value
        )
        val conversation = chatConversationDao.getConversationById(id)!!
        val users = arrayListOf<ChatUser>()
        if (conversation.type != ConversationType.Group.value) {
            chatUserDao.getUserById(conversation.userId!!)?.let {
                users += toChatUser(it)
            }
        } else {
            chatGroupMemberDao.getUsersByGroupId(conversation.groupId!!).forEach {
                users += toChatUser(it)
            }
        }
        val messages = arrayListOf<ChatMessage>()
        if (conversation.type != ConversationType.Group.value) {
            chatMessageDao.getMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessageFromTable(it)?.let { m -> messages += m }
            }
        } else {
            chatMessageDao.getGroupMessagesByConversationId(conversation.conversationId, 10, 0).forEach {
                toChatMessage(it)?.let { m -> messages += m }
            }
        }
        // lastUpdated is not passed here, unlike in toChatConversation.
        return ChatConversation(
            conId = conversation.conversationId,
            conType = ConversationType.entries.first { t -> t.value == conversation.type },
            groupId = conversation.groupId ?: 0,
            unreadCount = conversation.unreadCount,
            draftMessage = conversation.draftMessage ?: "",
            isSystemConversation = conversation.isSystemConversation,
            isPinned = conversation.isPinned,
            users = users,
            lastMessages = messages,
            fromPhoneNumber = conversation.fromPhoneNumber
        )
    }

    /**
     * Converts a stored private message and returns null when the sender row is missing; callers
     * either drop that null or, in the insert methods, fail on it. Unknown msgType or status
     * values throw NoSuchElementException from first. The content is decoded from the stored JSON
     * by the MessageContent serializer alone, so its subtype comes from the JSON, not from
     * msgType.
     */
    suspend fun toChatMessageFromTable(message: TableChatMessage): ChatMessage? {
        val user = chatUserDao.getUserById(message.senderId) ?: return null
        val msgType = MessageType.entries.first { message.msgType == it.value }
        val status = MessageStatus.entries.first { message.status == it.value }
        val content = when (msgType) {
            MessageType.SEND_TEXT, MessageType.RECEIVE_TEXT -> MessageContent.Text::class
            MessageType.SEND_IMAGE, MessageType.RECEIVE_IMAGE -> MessageContent.Image::class
            MessageType.RECEIVE_VOICEMAIL -> MessageContent.Voicemail::class
            MessageType.SEND_CALL_RECORD, MessageType.RECEIVE_CALL_RECORD -> MessageContent.CallRecord::class
            else -> null
        }
        val messageContent = Json.decodeFromString(MessageContent.serializer(), message.content)
        return ChatMessage(
            msgId = message.messageId,
            fromUser = toChatUser(user),
            time = message.timestamp,
            msgContent = messageContent,
            msgType = msgType,
            msgStatus = status,
            conId = message.conversationId,
            extras = message.extInfo?.let {
                // extras is null when extInfo is absent; otherwise it is a one-entry map keyed by
                // the message id as text. For example, id 42 gives a map from "42" to extInfo.
                hashMapOf(Pair(message.messageId.toString(), it))
            },
            groupSession = message.groupSession,
            phoneNumber = message.phoneNumber
        )
    }

    /**
     * Converts a group message row; null input or a missing sender gives null.
     */
    suspend fun toChatMessage(groupMessage: GroupMessage?): ChatMessage? {
        if (groupMessage == null) return null
        val user = chatUserDao.getUserById(groupMessage.senderId) ?: return null
        val msgType = MessageType.entries.first { groupMessage.msgType == it.value }
        // sendStatus is a comma-separated list of per-recipient status values. Empty pieces are
        // dropped, duplicates merge in the set, and any non-numeric piece throws
        // NumberFormatException.
        val listStatus = groupMessage.sendStatus.split(",").filter { it.isNotEmpty() }.map { it.toInt() }.toSet()
        // Merge rule: with no values, the row's own status is used; with one distinct value, that
        // value is used as is; otherwise SEND_SUCCEED wins over SEND_GOING, which wins over
        // SEND_FAILED, and anything else becomes CREATED. For example, an empty sendStatus (""
        // splits into one empty piece) uses status, one failed and one succeeded recipient show
        // SEND_SUCCEED, and all failed show SEND_FAILED through the single-value case.
        val status = when {
            listStatus.isEmpty() -> MessageStatus.entries.first { groupMessage.status == it.value }
            listStatus.size == 1 -> MessageStatus.entries.first { listStatus.toList()[0] == it.value }
            listStatus.contains(MessageStatus.SEND_SUCCEED.value) -> MessageStatus.SEND_SUCCEED
            listStatus.contains(MessageStatus.SEND_GOING.value) -> MessageStatus.SEND_GOING
            listStatus.contains(MessageStatus.SEND_FAILED.value) -> MessageStatus.SEND_FAILED
            else -> MessageStatus.CREATED
        }
        val content = when (msgType) {
            MessageType.SEND_TEXT, MessageType.RECEIVE_TEXT -> MessageContent.Text::class
            MessageType.SEND_IMAGE, MessageType.RECEIVE_IMAGE -> MessageContent.Image::class
            MessageType.RECEIVE_VOICEMAIL -> MessageContent.Voicemail::class
            MessageType.SEND_CALL_RECORD, MessageType.RECEIVE_CALL_RECORD -> MessageContent.CallRecord::class
            else -> null
        }
        // Content is decoded as in toChatMessageFromTable, and the raw sendStatus and phoneNumbers
        // are passed through unchanged alongside the merged status.
        val messageContent = Json.decodeFromString(MessageContent.serializer(), groupMessage.content)
        return ChatMessage(
            msgId = groupMessage.messageId,
            fromUser = toChatUser(user),
            time = groupMessage.timestamp,
            msgContent = messageContent,
            msgType = msgType,
            msgStatus = status,
            conId = groupMessage.conversationId,
            groupSession = groupMessage.groupSession,
            phoneNumber = groupMessage.phoneNumber,
            groupSendStatus = groupMessage.sendStatus,
            groupPhoneNumbers = groupMessage.phoneNumbers
        )
    }
}
