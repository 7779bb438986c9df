/*
 * Base message model that subclasses specialise by setting msgType in their init blocks. Equality
 * and hashing depend only on senderId and msgId, so copies from clone compare equal to the
 * original. toJson and fromJson share one key set, so a round trip restores those fields but drops
 * atUsers, senderInfo, the read bits and sync state. A private bit field packs the read state (bit
 * 0) and a read-notify-pending marker (bit 1). The remaining methods classify a message from
 * msgType, conversationType and msgState.
 */
package ai.line.cpp.datatype.message

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * LINE消息对象
 *
 * @constructor Create empty Line message
 */
open class ALMessage : AbstractMessage(), Cloneable, Serializable {
    var atUsers: ArrayList<String>? = null

    /**
     * 消息内容
     */
    var content: String? = null

    var conversationId: String = ""

    /**
     * 会话窗口类型
     */
    var conversationType: Int = 0

    /**
     * 聊天对端用户ID
     */
    var conversationUserId: String = ""

    open var errorCode: Int = 0

    var fromPush: Boolean = false

    /**
     * 群版本号
     */
    var groupVersion = 0

    /**
     * 是否有人："@"我
     */
    var isAtUser = false

    /**
     * 是否群聊
     */
    var isGroupChat = false

    /**
     * Bit 0 set means read; bit 1 set means the read notify has not been sent. For example, 3 is
     * read with the notify still pending.
     */
    private var isReadFlag = 0

    /**
     * 消息状态标志
     */
    var msgFlag: Int = 0

    /**
     * 消息ID
     */
    var msgId: String? = null

    /**
     * 消息是否从其他设备同步
     */
    var msgIsSync = IS_NOT_SYNC_FROM_OTHER_DEVICE

    /**
     * 消息阅读时间
     */
    var msgReadTime: Long = 0

    /**
     * 消息发送者类型
     */
    var msgSenderType = 1

    /**
     * 消息数据库ID
     */
    var msgSqlId: Int = 0

    /**
     * 消息发送状态
     */
    var msgState: Int = 0

    /**
     * 消息时间
     */
    var msgTime: Long = 0

    /**
     * 消息时间:毫秒
     */
    var msgTimestamp: Long = 0

    /**
     * 消息类型
     */
    var msgType = 0

    /**
     * 推送类型
     */
    var pushMsgType = 0

    var pushDisplayName: String? = null

    /**
     * 消息发送者ID
     */
    var senderId: String? = null

    /**
     * 消息发送者的一部分信息
     */
    var senderInfo: ALMessageSenderInfo? = null


    /**
     * Delegates to super.clone and rethrows CloneNotSupportedException unchecked, so callers need
     * no try block.
     */
    override fun clone(): Any {
        return try {
            super.clone()
        } catch (e: CloneNotSupportedException) {
            throw RuntimeException(e) // should not happen
        }
    }

    /**
     * The runtime class must match exactly, so a subclass instance never equals a base ALMessage
     * even with the same ids.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val otherMsg = other as ALMessage

        return senderId == otherMsg.senderId && msgId == otherMsg.msgId
    }

    /**
     * Missing keys become 0, false or "". Because optString never returns null, senderId, msgId,
     * content and pushDisplayName come back as "" rather than null after a round trip of null
     * values. Fields without keys keep their current values.
     */
    fun fromJson(jsonObject: JSONObject) {
        errorCode = jsonObject.optInt("errorCode")
        conversationId = jsonObject.optString("conversationId")
        conversationUserId = jsonObject.optString("conversationUserId")
        msgType = jsonObject.optInt("type")
        senderId = jsonObject.optString("senderId")
        msgId = jsonObject.optString("msgId")
        content = jsonObject.optString("content")
        msgState = jsonObject.optInt("msgState")
        msgSenderType = jsonObject.optInt("senderType")
        msgSqlId = jsonObject.optInt("msgSqlId")
        isGroupChat = jsonObject.optBoolean("isGroupChat")
        msgFlag = jsonObject.optInt("msgFlag")
        msgTime = jsonObject.optLong("msgTime")
        msgTimestamp = jsonObject.optLong("msgTimestamp")
        conversationType = jsonObject.optInt("conversationType")
        msgState = jsonObject.optInt("msgState")
        pushMsgType = jsonObject.optInt("pushMsgType")
        isAtUser = jsonObject.optBoolean("isAtUser")
        pushDisplayName = jsonObject.optString("pushDisplayName")
    }

    /**
     * 已读标志：0表示未读，1表示已读
     */
    @get:JvmName("getIsRead")
    @set:JvmName("setIsRead")
    var isRead: Int
        get() = if (isReadFlag and 1 == 0) 0 else 1
        set(flag) {
            // Only 0 and 1 change the bit; any other value leaves it unchanged. Bit 1 is
            // preserved, so a flag of 3 set to 0 becomes 2.
            if (flag == 0) {
                this.isReadFlag = isReadFlag and (1 shl 0).inv()
            } else if (flag == 1) {
                this.isReadFlag = isReadFlag or (1 shl 0)
            }
        }


    /**
     * Hashes the concatenated ids, so equal messages hash equal. A null id contributes the text
     * "null".
     */
    override fun hashCode(): Int {
        return ("$senderId$msgId").hashCode()
    }


    /**
     * Only msgType 531 qualifies. The msgMeta value is itself a JSON string, parsed a second time,
     * and its type 0 means true. A missing key or unparsable text prints the trace and returns
     * false.
     */
    fun isCreditByPurchase(): Boolean {
        if (content == null || msgType != 531) {
            return false
        }

        try {
            val contentJson = JSONObject(content ?: "")
            val msgMetaJson = JSONObject(contentJson.getString("msgMeta"))
            return msgMetaJson.getInt("type") == 0
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * Compares wall-clock milliseconds against msgTimestamp with a 300000 ms threshold, so an
     * unset timestamp of 0 always reports true.
     */
    val isMessageSendOver5Minutes: Boolean get() = System.currentTimeMillis() - msgTimestamp > 5 * 60 * 1000

    fun isOffline(): Boolean = MessageFlag.isOffline(msgFlag)

    fun isOnlineMessage(): Boolean = MessageFlag.isOnline(msgFlag)

    /**
     * Returns the raw bit field, unlike isRead, which reduces it to 0 or 1.
     */
    fun isReadFlag(): Int = this.isReadFlag

    /**
     * 本地回执是否已发送
     */
    fun isReadNotifySent(): Boolean = isReadFlag and (1 shl 1) == 0

    /**
     * Type 1048608 is also counted by isTipMessage.
     */
    fun isSentByLocal(): Boolean = msgType == 1048608

    /**
     * 是否自己发送的
     */
    fun isSentBySelf(userID: String, bindFacebookId: String?): Boolean =
        isSentMsg(userID, bindFacebookId)

    /**
     * @return 表示消息是本人发送了
     */
    fun isSentMsg(userId: String, bindFacebookId: String?): Boolean {

        val result: Boolean

        // Conversation types 0 and 4–7 compare senderId with userId. Type 1 counts msgState up to
        // 7 as sent unless a bound id is given, which is then compared with senderId. Type 3
        // treats states 13–15 as sent and type 592 as received; otherwise a device sync or a state
        // up to 7 means sent. For example, state 9 with msgIsSync 1 gives true.
        when (conversationType) {
            0, 4, 5, 6, 7 -> result = userId == senderId

            1 -> {
                result = if (bindFacebookId.isNullOrEmpty()) {
                    msgState <= 7
                } else {// 假如是facebook_id则用目标用户来判断
                    bindFacebookId == senderId
                }
            }

            3 -> {
                result = when {
                    msgState == 13 || msgState == 14 || msgState == 15 -> true
                    msgType == 592 -> false
                    else -> msgIsSync == IS_SYNC_FROM_OTHER_DEVICE || msgState <= 7
                }
            }

            else -> result = false
        }

        return result
    }

    /**
     * Tests membership in a fixed set of types. The set includes 1048589 and 1048590, which
     * isUnloadMSG also reports, and 1048608, which isSentByLocal reports.
     */
    fun isTipMessage(): Boolean {

        var result = (msgType == 1028
                || msgType == 1027
                || msgType == 308
                || 8308 == msgType
                || 8310 == msgType
                || 8204 == msgType
                || 8302 == msgType
                || 8292 == msgType
                || 8294 == msgType
                || 8316 == msgType
                || 8296 == msgType)
        result = result || msgType == 1048586
                || msgType == 1048587
                || msgType == 1048588
                || msgType == 8304
                || msgType == 10008
                || msgType == 1048589
                || msgType == 1048590
                || msgType == 1035
                || msgType == 1048600
                || msgType == 8200
                || msgType == 1048601
                || msgType == 1048602
                || msgType == 1048608
                || msgType == 1048626
                || msgType == 12548

        return result
    }

    fun isUnloadMSG(): Boolean {

        return (msgType == 1048590
                || msgType == 1048589)
    }

    /**
     * Exactly four types, 279, 278, 258 and 335, qualify for resending.
     */
    fun needResentIfDeliverFailed(): Boolean = msgType == 279
            || msgType == 278
            || msgType == 258
            || msgType == 335


    /**
     * Overwrites the whole bit field, including the notify-pending bit 1.
     */
    fun setReadFlag(readFlag: Int) {
        this.isReadFlag = readFlag
    }

    /**
     * The logic is inverted because bit 1 marks the notify as not sent. Starting from 1, passing
     * false gives 3 and isReadNotifySent then returns false.
     */
    fun setReadNotifySent(flag: Boolean) {
        this.isReadFlag = if (flag) isReadFlag and (1 shl 1).inv() else isReadFlag or (1 shl 1)
    }

    /**
     * Keys mirror fromJson. With org.json, putting a null value removes the key, so a null
     * senderId is absent here and reads back as "".
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("conversationId", conversationId)
        jsonObject.put("conversationUserId", conversationUserId)
        jsonObject.put("type", msgType)
        jsonObject.put("senderId", senderId)
        jsonObject.put("msgId", msgId)
        jsonObject.put("content", content)
        jsonObject.put("msgState", msgState)
        jsonObject.put("senderType", msgSenderType)
        jsonObject.put("msgSqlId", msgSqlId)
        jsonObject.put("isGroupChat", isGroupChat)
        jsonObject.put("msgFlag", msgFlag)
        jsonObject.put("msgTime", msgTime)
        jsonObject.put("msgTimestamp", msgTimestamp)
        jsonObject.put("conversationType", conversationType)
        jsonObject.put("msgState", msgState)
        jsonObject.put("pushMsgType", pushMsgType)
        jsonObject.put("isAtUser", isAtUser)
        jsonObject.put("pushDisplayName", pushDisplayName)
        jsonObject.put("errorCode", errorCode)
        return jsonObject
    }


    override fun toString(): String {
        return " msgId : $msgId" +
                " sendId : $senderId" +
                " msgType : $msgType" +
                " conversationId : $conversationId" +
                " isGroup : $isGroupChat" +
                " content : $content" +
                " conversationType = $conversationType" +
                " targetUserId=$conversationUserId"
    }

    companion object {

        private const val TAG = "ALMessage"
        private const val serialVersionUID = 1L

        /**
         * These match bits 0 and 1 of the read flag, which isRead and setReadNotifySent test
         * through literal shifts.
         */
        const val FLAG_MSG_READ = 1
        const val FLAG_NOTIFY_NOT_SENT = 1 shl 1
        /**
         * These are the msgIsSync values that isSentMsg compares against for conversation type 3.
         */
        const val IS_SYNC_FROM_OTHER_DEVICE = 1

        const val IS_NOT_SYNC_FROM_OTHER_DEVICE = 0
    }

}
