/*
 * ChatHelper is a process-wide singleton for the chat screen's message work. It creates outgoing
 * text and image rows, each with an id from the native client, and keeps them in memory. It looks
 * up an SMS gateway for each target number and hands each message to NativeChatRelay, reporting
 * GOING or FAILED through the relay's responseFlow. It also copies server-side offline messages
 * into the local database and then deletes them on the server. The expected order is: sendText or
 * sendImage creates the rows first, then sendTextMessages or sendImageMessages sends them, with
 * messages and target numbers paired by list index.
 */
package app.chat

import ai.braw.aichat.db.TableChatMessage
import ai.braw.aichat.remote.model.NumInfo
import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.aichat.remote.model.QuerySMS
import ai.braw.aichat.remote.model.QuerySMSReq
import ai.braw.aichat.remote.model.SMSGatewayItem
import ai.braw.aichat.remote.model.convertToReqJsonString
import ai.braw.aichat.remote.model.getGatewayId
import ai.braw.aichat.remote.model.getGatewayPids
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.DeleteOfflineMessageReq
import ai.braw.common.model.MetaData
import ai.braw.common.model.OfflineMsg
import ai.braw.common.model.OfflineMsgData
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.MessageType
import app.callflow.NativeClientBridge
import app.cache.CacheByMemory
import app.callflow.SmsContentType
import app.callflow.NativeChatRelay
import app.callflow.SendResult
import app.db.ChatDatabaseOperations
import app.remote.AiPhoneApi
import app.util.getNetCommon
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import com.google.gson.GsonBuilder
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import com.aiphone.secondphonenumber.R

import textutil.normalize

import org.json.JSONException
import org.json.JSONObject

object ChatHelper {

    private const val TAG = "AiChat.ChatHelper"

    /**
     * In-memory copy of the "lastCdrIdCache" preference; null means it has not been read yet, and
     * getLastCdrId fills it on first use.
     */
    @JvmField
    var lastCdrId: Long? = null

    /**
     * Has no replay and one extra buffer slot with the default SUSPEND overflow, so tryEmit
     * returns false when the slot is full and a subscriber is still behind; with no subscribers,
     * emitted values are simply dropped.
     */
    val messageFlow = MutableSharedFlow<ChatMessage>(0, 1)

    /** Messages whose status or content changed (sent, failed, transcribed); same buffering as messageFlow. */
    val updateFlow = MutableSharedFlow<ChatMessage>(0, 1)
    /**
     * Keyed by msgId in insertion order and not synchronized; a message with an id already present
     * replaces the earlier entry, so all messages created while the native bridge is uninitialized
     * (id 0) share one entry.
     */
    val messageCache = LinkedHashMap<Long, ChatMessage>()
    /**
     * Resolved through Hilt EntryPoints from BaseApplication.instance on first access, so it must
     * not be touched before the application instance exists.
     */
    private val chatDatabase by lazy {
        EntryPoints.get(BaseApplication.instance, ChatProvider::class.java).createChatRepository()
    }
    val smsGatewayApi by lazy(ChatApiProvider)
    /**
     * Memory cache of gateway items keyed by phone number; querySmsGateway only reads its entries
     * and merges new results into a copy.
     */
    private val smsGatewayCache by lazy { CacheByMemory<SMSGatewayItem>() }

    fun cacheMessage(message: ChatMessage) {
        messageCache[message.msgId] = message
    }

    fun getDatabase() = chatDatabase

    private var lastSecretBoxMessageId = 0L

    /**
     * Synchronized so that two callers can never get the same id. Ids strictly increase: with
     * last=1000 and now=1000 the result is 1001; with now=1500 it is 1500.
     */
    @Synchronized
    private fun nextSecretBoxMessageId(now: Long): Long {
        lastSecretBoxMessageId = maxOf(lastSecretBoxMessageId + 1, now)
        return lastSecretBoxMessageId
    }

    /**
     * Starts collectResponseFlowTask on the IO dispatcher as soon as the object is first touched;
     * the scope is not kept, so this collector cannot be cancelled from here.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            collectResponseFlowTask()
        }
    }

    /**
     * DROP_OLDEST means tryEmit always succeeds: with one slot, a new event pushes out an unread
     * one instead of failing.
     */
    val eventFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Falls back to 0 both when the preference is absent and when lastCdrId is still null after
     * the read.
     */
    fun getLastCdrId(): Long {
        if (lastCdrId == null) {
            lastCdrId = getPreference(BaseApplication.instance.getDataStore2(), "lastCdrIdCache", 0L)
        }
        return lastCdrId ?: 0
    }


    /**
     * Builds a received-text row whose visible content is the localized default inbox title. The
     * whole OfflineMsg goes into extInfo as JSON; serializeNulls keeps absent fields as explicit
     * null keys. The conversation and sender ids are fixed, so every such message lands in the
     * same conversation.
     */
    private fun createSecretBoxMessage(msg: OfflineMsg): TableChatMessage {
        val createTime = System.currentTimeMillis()
        val msgType = MessageType.RECEIVE_TEXT.value
        val msgContent = MessageContent.storeMessage(MessageContent.Text(getStringRes(R.string.inbox_secret_box_default_title)))
        val extra = GsonBuilder().serializeNulls().create().toJson(msg)
        val receiveTime = System.currentTimeMillis()
        val newMessageStatus = MessageStatus.RECEIVE_SUCCEED.value
        // messageId takes the current time in milliseconds, moved past the last id given out, so
        // each call gets a different message id.
        val message = TableChatMessage(
            id = 0,
            messageId = nextSecretBoxMessageId(createTime),
            conversationId = 10001,
            senderId = 100,
            msgType = msgType,
            content = msgContent,
            timestamp = receiveTime,
            receivedTimestamp = null,
            status = newMessageStatus,
            extInfo = extra,
        )

        return message
    }


    /**
     * clearDatabaseTask finishes before the user row is written, because both run in order in one
     * IO coroutine. If userId is not numeric, the user update is skipped.
     */
    fun launchSync() = run {
        CoroutineScope(Dispatchers.IO).launch {
            clearDatabaseTask()
            // The signed-in user's own row (the sender of what they send), the job of the lost user manager's update.
            BaseApplication.instance.user.let { u -> u.userId.toLongOrNull()?.let { updateUserTask(it, u.getValidNumber(), u.extInfo?.aiHeadPortraitUrl ?: "") } }
        }
    }

    /**
     * Returns at once; the update runs later on IO, so callers cannot tell when it has finished or
     * whether it failed.
     */
    fun updateUserInfo(
        deleteFullPhoneNumberList: List<String>
    ) {
        Logger2.h(TAG, "updateUserInfo deleteFullPhoneNumberList=$deleteFullPhoneNumberList")
        CoroutineScope(Dispatchers.IO).launch {
            userUpdateCoroutine(deleteFullPhoneNumberList)
        }
    }

    /**
     * Fetches every pending offline message. Only push types 1012 and 1013 can produce local rows.
     * Every fetched id is then sent for deletion, including other types and entries that failed to
     * parse or were filtered out, so those are dropped on the server without a local copy.
     */
    suspend fun pullOfflineMessages(devCoroutineScope: CoroutineScope) {
        val api = BaseApplication.instance.getNetCommon()
        val result = api.getAllOfflineMessages()
        if (result.isSuccess) {
            val data = result.data
            // A failed call, null data or an empty list does nothing, and no delete request is
            // sent.
            if (data?.offlineMsgVos?.isNotEmpty() == true) {
                val deleteOfflineMessageIdList = result.data?.offlineMsgVos?.map { it.id } ?: listOf()

                result.data?.offlineMsgVos?.forEach { offlineMessage: OfflineMsgData ->
                    when (offlineMessage.pushMsgType) {
                        1012 -> {
                            // A malformed payload becomes null instead of throwing, so one bad
                            // entry does not stop the loop.
                            val msg = try {
                                GsonUtils.gson.fromJson(offlineMessage.offlineMsg, OfflineMsg::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            if (msg != null) {
                                val metaData = try {
                                    GsonUtils.gson.fromJson(
                                        msg.metaData,
                                        MetaData::class.java
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                                // A missing or unparsable metaData counts as credit 0, so only
                                // entries with positive credit are stored.
                                if((metaData?.credit ?: 0)  > 0) {
                                    val insertMessage = createSecretBoxMessage(msg)
                                    // Inserts run here and finish before the delete below is
                                    // sent.
                                    InsertMessageTask(insertMessage).run()
                                }
                            }
                        }

                        1013 -> {
                            val msg = try {
                                GsonUtils.gson.fromJson(
                                    offlineMessage.offlineMsg,
                                    OfflineMsg::class.java
                                )
                            } catch (e: Exception) {
                                null
                            }
                            // Type 1013 is stored only when locArgs has at least one element; it
                            // goes through insertChatMessage instead of InsertMessageTask.
                            if (msg?.locArgs?.isNotEmpty() == true) {
                                val insertMessage = createSecretBoxMessage(msg)
                                insertChatMessage(insertMessage)
                            }
                        }
                    }
                }
                if (deleteOfflineMessageIdList.isNotEmpty()) {
                    // The delete result is not checked; a failure there leaves the messages on the
                    // server, and the next pull would insert them again.
                    api.deleteOfflineMessages(DeleteOfflineMessageReq(deleteOfflineMessageIdList))
                }
            }
        }
    }

    /**
     * Returns gateway items for the targets that have one, in input order; targets without an
     * entry are left out, so the result can be shorter than the input. For example, with targets
     * [A, B] and a response that covers only A, the result is [itemA].
     */
    suspend fun querySmsGateway(
        privateNumber: PriNumInfo,
        targetNumberList: List<String>,
    ): List<SMSGatewayItem> {
        // Normalized numbers are used only to decide whether the cache covers every target;
        // lookups below use the raw input numbers.
        val targetNumberCheckedList = targetNumberList.map { it.normalize() }
        val targetNumberNeedQueryList = targetNumberCheckedList.mapNotNull {
            if (!smsGatewayCache.entries.containsKey(it)) it else null
        }
        Logger2.h(TAG, "querySMSGateway privateNumber=${privateNumber.phoneNumber}, targetNumberList=${targetNumberList}, targetNumberCheckedList=${targetNumberCheckedList}, targetNumberNeedQueryList=${targetNumberNeedQueryList}")
        if (targetNumberNeedQueryList.isEmpty()) {
            // When every target is cached, no network call is made and the answer comes from a
            // snapshot of the cache.
            val cachedEntries = HashMap(smsGatewayCache.entries)
            return targetNumberList.mapNotNull { cachedEntries[it] }
                .toList()
        }
        // The request lists every original target, not only the uncached ones, each as a NumInfo
        // with the value 1.
        val querySMS = QuerySMS(
            privateNumber,
            targetNumberList.map {
                NumInfo(
                    it,
                    1
                )
            },
        )
        val querySMSReq = QuerySMSReq(querySMS.convertToReqJsonString())
        // Response items are merged into this copy, keyed by the item's own targetNum.phoneNumber,
        // so smsGatewayCache itself is not changed here.
        val smsGatewayCacheEntries = HashMap(smsGatewayCache.entries)
        try {
            val esmeResItems = smsGatewayApi.querySms(querySMSReq).data?.esmeRespItems


            esmeResItems?.forEach { item: SMSGatewayItem ->
                smsGatewayCacheEntries[item.targetNum.phoneNumber] = item
            }
        } catch (e: Exception) {
            // On any exception the error is logged and the result is built from cached entries
            // only.
            Logger2.e(e)
        }
        val resultList = targetNumberList
            .mapNotNull { smsGatewayCacheEntries[it] }
            .toList()
        return resultList
    }

    /**
     * Only creates and stores the message (status CREATED, time now) and caches it; nothing is
     * sent until sendTextMessages runs. The id comes from the native client, or is 0 when the
     * bridge is not initialized.
     */
    suspend  fun sendText(
        fromId: Long, toId: Long, text: String,
        sender: String?,
        origLoc: String?,
        uuid: String?
    ): ChatMessage {

        // 手动分配消息的id  用于后续去和底层消息管理器交互
        val bridge = NativeClientBridge.getInstance()
        val nativeMessageId = if (!bridge.initialized) {
            0L
        } else {
            val client = bridge.client
            client.cppClientAllocMessageId(client.ptr)
        }

        val msgId = nativeMessageId
        val insertTime = System.currentTimeMillis()

        return getDatabase().insertTextMessage(
            fromId, toId, msgId, MessageType.SEND_TEXT.value, MessageStatus.CREATED.value,
            insertTime, text, sender, origLoc, uuid
        ).also {
            cacheMessage(it)
        }
    }

    /**
     * Same as sendText, but stores an image row whose three string fields after the content start
     * empty; they are filled in by sendImageMessages after upload.
     */
    suspend fun sendImage(
        fromId: Long, toId: Long, imageMsgContent: String,
        sender: String?,
        origLoc: String?
    ): ChatMessage {

        // 手动分配消息的id  用于后续去和底层消息管理器交互
        val bridge = NativeClientBridge.getInstance()
        val nativeMessageId = if (!bridge.initialized) {
            0L
        } else {
            val client = bridge.client
            client.cppClientAllocMessageId(client.ptr)
        }

        val msgId = nativeMessageId
        val insertTime = System.currentTimeMillis()

        return getDatabase().insertImageMessage(
            fromId, toId, msgId, MessageType.SEND_IMAGE.value, MessageStatus.CREATED.value,
            insertTime, imageMsgContent, "", "", "", sender, origLoc
        ).also {
            cacheMessage(it)
        }
    }

    /**
     * All messages are assumed to share one image, taken from the first message. If the list is
     * empty or its size differs from the target list, it returns without emitting any status.
     * Otherwise every message is marked GOING before any network work starts.
     */
    suspend fun sendImageMessages(
        privateNumber: PriNumInfo,
        targetNumberList: List<String>,
        messages: List<ChatMessage>,
    ) {
        if (messages.isEmpty() || targetNumberList.size != messages.size) return
        // 更新数据为发送中
        messages.forEach {
            (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                NativeChatRelay.instance = relay
            }).responseFlow.tryEmit(it.msgId to SendResult.GOING)
        }

        // Throws ClassCastException if the first message is not an image.
        val image = messages.first().msgContent as MessageContent.Image

        Logger2.h(TAG, "tagSendMessage image msgContent=${image} ${targetNumberList}")
        // Upload runs only when either URL is missing; if both are already set (for example on a
        // resend), the existing URLs and mmsContent are reused.
        if (!(image.thumbnailUrl.isNotEmpty() && image.originImgUrl.isNotEmpty())) {
            Logger2.h(
                TAG,
                "tagSendMessage need to upload image ${GsonUtils.toJson(image)}"
            )
            val helper = SendImageHelper(image.imageFilePath)
            val urls = helper.uploadImage()
            val thumbUrl = urls.first
            val originUrl = urls.second
            // A failed upload marks every message FAILED, because they all share the image.
            if (thumbUrl.isEmpty() || originUrl.isEmpty()) {
                messages.forEach {
                    (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                        NativeChatRelay.instance = relay
                    }).responseFlow.tryEmit(it.msgId to SendResult.FAILED)
                }
                return
            }

            image.thumbnailUrl = thumbUrl
            image.originImgUrl = originUrl
            // The MMS payload holds "big" (origin URL), "small" (only if a thumbnail URL exists),
            // "len" and "size" (both the compressed file length) and the thumbnail width and
            // height. After a JSONException, the fields written so far are still stored.
            var jsonRep = JSONObject()
            try {
                jsonRep.put("big", helper.originUrl)
                if (!helper.thumbUrl.isNullOrEmpty()) {
                    jsonRep.put("small", helper.thumbUrl)
                }
                jsonRep.put("len", helper.compressedFile!!.length())
                jsonRep.put("size", helper.compressedFile!!.length())
                jsonRep.put("swidth", helper.thumbWidth)
                jsonRep.put("sheight", helper.thumbHeight)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonRep.toString().also {
                Logger2.h("AiChat.SendImageHelper", "getMMSContent jsonRep = $it")
            }.also {
                image.mmsContent = it
            }

            // Every message gets the same image object and is saved as SEND_GOING, so a restart
            // sees the uploaded URLs.
            messages.forEach {
                it.msgContent = image
                getDatabase().updateMessage(it.msgId, MessageStatus.SEND_GOING, image)
            }

            Logger2.h(TAG, "tagSendMessage imag after=${image}")

        }

        val smsGatewayList = querySmsGateway(privateNumber, targetNumberList)
        // No gateway for any target fails the whole batch.
        if (smsGatewayList.isEmpty()) {
            Logger2.d(TAG, "tagSendMessage image smsGatewayList isEmpty")
            messages.forEach {
                (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                    NativeChatRelay.instance = relay
                }).responseFlow.tryEmit(it.msgId to SendResult.FAILED)
            }
            return
        }
        Logger2.h(TAG, "tagSendMessage image smsGatewayListSize ${smsGatewayList.size} smsGatewayList=${smsGatewayList}")
        // Pairing is by index: message i goes to targetNumberList[i]. A target without a gateway
        // fails only its own message, and the loop continues.
        messages.forEachIndexed { index, message ->
            val target = targetNumberList[index]
            val sms = smsGatewayList.find { it.targetNum.phoneNumber == target }
            if (sms == null) {
                Logger2.d(TAG, "tagSendMessage image smsGatewayList isEmpty")
                (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                    NativeChatRelay.instance = relay
                }).responseFlow.tryEmit(message.msgId to SendResult.FAILED)
                return@forEachIndexed
            }
            (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                NativeChatRelay.instance = relay
            }).sendPstnMessage(
                senderId = privateNumber.phoneNumber,
                targetNumber = target,
                msgId = message.msgId,
                msgTimestamp = message.time,
                content = "",
                contentType = SmsContentType.IMAGE.value,
                targetId = sms.getGatewayId(),
                targetGatewayUids = sms.getGatewayPids()!!,
                path = image.mmsContent
            )
        }
    }

    /**
     * Same batch flow as sendImageMessages without the upload step. Every message must hold Text
     * content.
     */
    suspend fun sendTextMessages(
        privateNumber: PriNumInfo,
        targetNumberList: List<String>,
        messages: List<ChatMessage>,
    ) {
        if (messages.isEmpty() || targetNumberList.size != messages.size) return
        // 更新数据为发送中
        messages.forEach {
            (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                NativeChatRelay.instance = relay
            }).responseFlow.tryEmit(it.msgId to SendResult.GOING)
        }

        val smsGatewayList = querySmsGateway(privateNumber, targetNumberList)
        if (smsGatewayList.isEmpty()) {
            Logger2.d(TAG, "tagSendMessage text  smsGatewayList isEmpty")
            messages.forEach {
                (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                    NativeChatRelay.instance = relay
                }).responseFlow.tryEmit(it.msgId to SendResult.FAILED)
            }
            return
        }
        Logger2.h(TAG, "tagSendMessage size: ${smsGatewayList.size} target:$targetNumberList, smsGatewayList=${smsGatewayList}  ")
        messages.forEachIndexed { index, message ->
            val text = (message.msgContent as MessageContent.Text)
            // A non-empty signature is appended after a dashed separator line; for example text
            // "Hi" with signature "Sig" is sent as "Hi\n------------\nSig".
            val content = if (text.msgSignature.isNullOrEmpty()) {
                text.text
            } else {
                "${text.text}\n------------\n${text.msgSignature}"
            }

            val target = targetNumberList[index]
            val sms = smsGatewayList.find { it.targetNum.phoneNumber == target }
            // A missing gateway for this target fails only this message; the others are still
            // sent.
            if (sms == null) {
                Logger2.d(TAG, "tagSendMessage text smsGatewayList isEmpty")
                (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                    NativeChatRelay.instance = relay
                }).responseFlow.tryEmit(message.msgId to SendResult.FAILED)
                return@forEachIndexed
            }

            (NativeChatRelay.instance ?: NativeChatRelay().also { relay ->
                NativeChatRelay.instance = relay
            }).sendPstnMessage(
                senderId = privateNumber.phoneNumber,
                targetNumber = target,
                msgId = message.msgId,
                msgTimestamp = message.time,
                content = content,
                contentType = SmsContentType.TEXT.value,
                targetId = sms.getGatewayId(),
                targetGatewayUids = sms.getGatewayPids()!!,
                path = ""
            )
        }
    }


}
