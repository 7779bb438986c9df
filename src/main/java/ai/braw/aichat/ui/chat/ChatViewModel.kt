/*
 * Drives a chat screen: it holds the open conversation, its target contacts and the sending number
 * in fields and LiveData. It starts four coroutines on viewModelScope at creation, and each one
 * gets this ViewModel. loadConversation fills fromPhoneNumber, targetContacts, priNumInfo and
 * signatureInfo, and the send, paging, delete and resend methods then read that state and hand the
 * work to job classes. The single-contact send paths read priNumInfo.value with !!, so a value
 * must already have been delivered to it. convertAudioToWav turns an mp3 into WAV for speech
 * recognition and reports text or errors through LiveData.
 */
package ai.braw.aichat.ui.chat

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactItem
import ai.braw.common.model.MessageSignatureInfo
import ai.braw.common.model.PhoneNums
import ai.braw.libchatinput.model.FileItem
import ai.braw.libmessagelist.commons.models.ChatConversation
import ai.braw.libmessagelist.commons.models.ChatMessage
import android.os.Bundle
import app.audio.getConvertedFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.AudioFormat
import app.audio.ConvertRequest
import app.audio.convertToWav
import com.google.gson.reflect.TypeToken
import app.chat.coroutines.FileSendCallback
import app.chat.coroutines.SendMessageCallback
import app.chat.coroutines.smsGroupCheckLauncher
import app.chat.coroutines.resendMessageDispatcher
import app.db.ChatDatabaseOperations
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.PriNumInfoMapper
import app.core.SpeechRecognizerFactory
import speechconvert.WavConvertCallback
import unnamed.getPrefValue
import app.util.GsonUtils
import app.logging2.Logger2
/**
 * 聊天页面 ViewModel
 * 职责：管理聊天页面的生命周期、数据加载、状态管理
 */
class ChatViewModel(
    val useCase: ChatDatabaseOperations
) : BaseViewModel() {

    // ========== 公共属性 ==========
    var defaultConId: Long = 0L
    var lastLoadedId: Long = 0L
    @JvmField
    var conversation: ChatConversation? = null
    var pageNumber: Int = 0

    /** 当加载到 全部数据，没有分页能加载更多了 */
    val noMoreData = MutableLiveData(false)
    val loadingState = MutableLiveData<List<ChatMessage>>()
    @JvmField
    val pageState = MutableLiveData<ChatMessage>()
    @JvmField
    val errorState = MutableLiveData<ChatMessage>()
    val signatureInfo = MutableLiveData<MessageSignatureInfo>()
    val sendState = MutableLiveData<String>()
    var draftText: String = ""
    var fromPhoneNumber: String = ""
    val priNumInfo = MutableLiveData<PriNumInfo>()
    /**
     * Replaced as a whole by loadConversation; getTargetPhones maps it to phone numbers, and its
     * size picks the group or single-contact branch in sendImage and sendText.
     */
    var targetContacts: List<ContactItem> = ArrayList()
    val messagesState = MutableLiveData<String>()
    val chatState = MutableLiveData<Boolean>()
    var searchKey: String = ""
    var keyword: String = ""
    val sendingState = MutableLiveData<Boolean>(false)

    /** 是否还有更多分页数据可加载 */
    var hasMoreData: Boolean = true

    var fileItem: FileItem? = null

    // ========== 音频转换相关状态 ==========
    @JvmField
    val convertedPath = MutableLiveData<String>("")

    /**
     * Cleared at the start of every convertAudioToWav call.
     */
    var pendingPath: String = ""

    val audioTextState = MutableLiveData<String>()
    val audioErrorState = MutableLiveData<String>()

    // ========== 初始化 ==========
    init {
        // These four coroutines run side by side for the ViewModel's lifetime and are cancelled
        // when viewModelScope is cleared.
        viewModelScope.launch { app.chat.coroutines.ChatViewModelStartCoroutine(this@ChatViewModel).run() }
        viewModelScope.launch { app.chat.coroutines.ReceivedMessageCollection(this@ChatViewModel).run() }
        viewModelScope.launch { app.chat.coroutines.CollectChatFlowFirst(this@ChatViewModel) }
        viewModelScope.launch { app.chat.coroutines.CollectChatFlowSecond(this@ChatViewModel) }
    }

    // ========== 公开方法 ==========

    /**
     * 加载 聊天信息
     */
    suspend fun loadConversation(conId: Long?): ChatConversation {
        // A null conId falls back to defaultConId, which is 0 unless it has been set.
        val chatConversation = useCase.getChatConversation(conId ?: defaultConId)
        fromPhoneNumber = chatConversation.fromPhoneNumber
        loadMessageSignature(fromPhoneNumber)
        // postValue hands the value to the main thread later, so priNumInfo.value may still hold
        // the old value right after this returns.
        priNumInfo.postValue(findPriNumInfo(chatConversation.fromPhoneNumber))
        // Each conversation user becomes one ContactItem, so a conversation with two users gives a
        // two-element list, and sends will take the group branch.
        targetContacts = chatConversation.users.map {
            ContactItem(it.displayName, it.phoneNumber, it.contactId, it.avatarFilePath, it.avatarColor)
        }
        Logger2.log(TAG, "handleInboxPageChatConversation targetUser=$targetContacts")
        return chatConversation
    }

    /**
     * 加载下一页聊天信息
     */
    fun loadNextPage() {
        Logger2.log(TAG, "loadNextPage hasMoreData=$hasMoreData")
        // With no more pages, it flags noMoreData and stops without launching anything; setValue
        // means this must run on the main thread.
        if (!hasMoreData) {
            noMoreData.setValue(true)
            return
        }
        noMoreData.setValue(false)
        // With no conversation loaded, noMoreData is reset to false but no page is loaded.
        conversation?.let {
            viewModelScope.launch { loadNextPage(it) }
        }
    }

    /**
     * 发送图片
     * @param fileItem 图片文件项
     */
    fun sendImage(fileItem: FileItem) {
        val targetPhones = getTargetPhones()

        if (!targetPhones.isNotEmpty()) {
            return
        }

        // Two or more phones go through smsGroupCheckLauncher, and FileSendCallback carries this
        // ViewModel and the file on to the send.
        if (targetPhones.size > 1) {
            // 调用封装后的 Launcher
            viewModelScope.launch {
                smsGroupCheckLauncher(targetPhones, FileSendCallback(this@ChatViewModel, fileItem))
            }

        } else if (targetContacts.size == 1) {
            conversation?.let { conv ->
                val priNumInfo: PriNumInfo = this.priNumInfo.value!!
                // Null caption is turned into an empty string by sendImagesJob.
                val caption: String? = null
                sendImageMessage(fileItem, conv.conId, priNumInfo,
                    listOf(targetContacts.first().phone), caption)
            }
        }
    }

    /**
     * 发送图片消息
     * @param fileItem 图片文件项
     * @param convId 会话ID
     * @param priNumInfo 主发送号码信息
     * @param targetUser 目标用户列表
     * @param caption 图片说明
     */
    fun sendImageMessage(fileItem: FileItem, convId: Long, priNumInfo: PriNumInfo, targetUser: List<String>, caption: String?) {
        Logger2.log(TAG, "tagSendMessage image fileItem=${fileItem.filePath}, target=${targetUser}")
        viewModelScope.launch {
            sendImagesJob(
                targetUser,
                convId,
                fileItem,
                caption,
                convertedPath,
                priNumInfo)
        }
    }

    /**
     * 发送文本消息
     * @param textMessage 文本消息内容
     * @param convId 会话ID
     * @param priNumInfo 主发送号码信息
     * @param targetUser 目标用户列表
     * @param topicName 主题名称
     */
    fun sendTextMessage(textMessage: String, convId: Long, priNumInfo: PriNumInfo, targetUser: List<String>, topicName: String?) {
        Logger2.log(TAG, "tagSendMessage text=$textMessage, target=${targetUser}")
        viewModelScope.launch {
            sendTextMessageJob(
                targetUser,
                convId,
                textMessage,
                convertedPath,
                topicName,
                priNumInfo
            )
        }
    }

    /**
     * 将音频文件转换为 WAV 格式并处理
     * @param realPath 原始音频文件路径
     */
    fun convertAudioToWav(realPath: String) {
        // Both paths are reset first, so observers see an empty convertedPath while a new
        // conversion is in progress.
        pendingPath = ""
        convertedPath.postValue("")
        val kmsRes = BaseApplication.instance.kMSRes

        // The callbacks use postValue, so they can be called from the IO thread that does the
        // conversion.
        val onAudioText: (String) -> Unit = { text -> audioTextState.postValue(text) }
        val onAudioError: (String) -> Unit = { errorMsg -> audioErrorState.postValue(errorMsg) }
        val convertedFailure: (Exception) -> Unit = {}

        val wavFormat = AudioFormat.WAV
        // If the WAV target for this source already exists, conversion is skipped and recognition
        // starts on it directly.
        val convertedFile = getConvertedFile(File(realPath), wavFormat)
        // 已存在转换后的 WAV 文件时直接使用，否则先将 mp3 转换为 WAV
        if (convertedFile.exists()) {
            SpeechRecognizerFactory.createRecognizer(convertedFile.path, onAudioText, onAudioError)
        } else {
            val converter = ConvertRequest()
            converter.audioFile = File(realPath)
            converter.format = wavFormat
            converter.callback = WavConvertCallback(kmsRes, onAudioText, onAudioError, convertedFailure)
            val audioFile = converter.audioFile
            // Checks run in order: the file exists, it is readable, and its path ends with ".mp3".
            // The first check that fails goes to callback.onFailure. The suffix test is
            // case-sensitive, so "note.MP3" is rejected.
            if (audioFile != null && audioFile.exists()) {
                if (!converter.audioFile!!.canRead()) {
                    converter.callback!!.onFailure(IOException("Can't read the file. Missing permission?"))
                } else if (!converter.audioFile!!.path.endsWith(".mp3")) {
                    converter.callback!!.onFailure(IllegalArgumentException("convertMp3ToWav only support mp3"))
                } else {
                    val wavFile = getConvertedFile(converter.audioFile!!, converter.format)
                    try {
                        // This scope is not viewModelScope, so the conversion keeps running after
                        // the ViewModel is cleared. The try only catches errors thrown while
                        // launching, not errors inside convertToWav.
                        CoroutineScope(Dispatchers.IO).launch { converter.convertToWav(wavFile) }
                    } catch (e: Exception) {
                        converter.callback!!.onFailure(e)
                    }
                }
            } else {
                converter.callback!!.onFailure(IOException("File not exists"))
            }
        }
    }

    /**
     * 发送文本消息（支持多目标）
     * @param convText 对话文本
     * @param callback 发送结果回调
     */
    fun sendText(convText: String, callback: ((Boolean) -> Unit)?) {
        val targetUser: List<String> = getTargetPhones()
        if (!targetUser.isNotEmpty()) {
            return
        }

        // For groups, the callback goes into SendMessageCallback together with the text and
        // targets.
        if (targetUser.size > 1) {
            viewModelScope.launch {
                smsGroupCheckLauncher(targetUser, SendMessageCallback(callback, this@ChatViewModel, convText, targetUser))
            }

        } else if (targetContacts.size == 1) {
            // Does nothing when conversation is null, but the callback below still fires.
            conversation?.let { conv ->
                val priNumInfo: PriNumInfo = this.priNumInfo.value!!
                val topicName: String?  = null
                sendTextMessage(convText, conv.conId, priNumInfo, listOf(targetContacts.first().phone), topicName)
            }
            // Reports true as soon as the send is launched, without waiting for its result.
            if (callback != null) callback(true)
        }
    }

    /**
     * 获取目标手机号列表
     * @return 联系人手机号列表
     */
    fun getTargetPhones(): List<String>  = if (targetContacts.isNotEmpty()) targetContacts.map { it.phone } else emptyList()

    /**
     * 加载聊天页面数据
     */
    override fun loadData(buildDirDraft: Bundle?) {
        // Runs ChatDataLoader in a coroutine tied to this ViewModel.
        viewModelScope.launch {
            loadChatData()
        }
    }

    // ========== 页面状态（ChatActivity 按 ChatActivityHandler 的 kind 观察） ==========
    /** true when the open conversation's messages were cleared (ChatActivityHandler kind 0) */
    @JvmField
    val contentState = MutableLiveData<Boolean>()
    /** whether this conversation can send SMS from fromPhoneNumber (ChatActivityHandler kind 10) */
    val inboxState = MutableLiveData<Boolean>()

    /** The text to send once the conversation is resolved (extra_send_text); ChatDataLoader sends searchKey. */
    var pendingSendText: String
        get() = searchKey
        set(value) { searchKey = value }

    /**
     * Read-only view of conversation.
     */
    val currentConversation: ChatConversation?
        get() = conversation

    /**
     * Delegates to the companion lookup, which falls back to a default built from the number when
     * the user has no match.
     */
    fun findPriNumInfo(fromPhoneNumber: String): PriNumInfo = Companion.findPriNumInfo(fromPhoneNumber)

    /**
     * False when no conversation is loaded, because a Long never equals null.
     */
    fun isSameConversation(convId: Long): Boolean = convId == conversation?.conId

    /** Loads the page before the ones shown (pull to refresh, or locating a message). */
    fun loadPreviousMessages() = loadNextPage()

    /** Saves text as the conversation's draft, then runs block (ChatActivity's back press). */
    fun updateDraftMessage(text: String, block: () -> Unit) {
        // conversationLoadCoroutine gets the text and the block, and the order in which it saves
        // and calls them is up to it.
        viewModelScope.launch { app.chat.coroutines.conversationLoadCoroutine(this@ChatViewModel, block, text) }
    }

    /**
     * LoadNextPage gets both the conversation and this ViewModel, so it can update paging fields
     * such as hasMoreData.
     */
    private suspend fun loadNextPage(conversation: ChatConversation) =
        app.chat.coroutines.LoadNextPage(conversation, this)

    /**
     * coroutineScope suspends until every child that ChatDataLoader launches in that scope has
     * finished.
     */
    private suspend fun loadChatData() = kotlinx.coroutines.coroutineScope {
        app.chat.coroutines.ChatDataLoader(this, this@ChatViewModel)
    }

    /**
     * A null caption becomes "", so SendImagesJob never gets null.
     */
    private suspend fun sendImagesJob(targetUser: List<String>, convId: Long, fileItem: FileItem, caption: String?,
                                      convertedPath: MutableLiveData<String>, priNumInfo: PriNumInfo) =
        app.chat.coroutines.SendImagesJob(targetUser, convId, fileItem, caption ?: "", this, priNumInfo).run()

    /**
     * A null topicName becomes "" before SendTextMessageJob runs.
     */
    private suspend fun sendTextMessageJob(targetUser: List<String>, convId: Long, textMessage: String,
                                           convertedPath: MutableLiveData<String>, topicName: String?, priNumInfo: PriNumInfo) =
        app.chat.coroutines.SendTextMessageJob(targetUser, convId, textMessage, this, topicName ?: "", priNumInfo).run()

    /** Deletes the messages with these ids from the chat database. */
    fun deleteMessages(messageIds: List<Long>) {
        viewModelScope.launch {
            // The delete runs on the IO dispatcher, and this method returns at once without
            // waiting for it.
            kotlinx.coroutines.withContext(Dispatchers.IO) { app.chat.coroutines.DeleteMessagesJob(this@ChatViewModel, messageIds).run() }
        }
    }

    /** Sends a failed message again (ChatActivity's message status click). */
    fun resendMessage(message: ChatMessage) {
        // resendMessageDispatcher gets only the message, so it decides how the resend is done.
        viewModelScope.launch { resendMessageDispatcher(message) }
    }

    companion object {
        /**
         * Log tag used by Logger2 calls in this class.
         */
        private const val TAG = "AiChat.ChatViewModel"

        /**
         * 检查指定的会话ID是否为当前会话
         * @param convId 要检查的会话ID
         * @return 如果是同一个会话返回 true，否则返回 false
         */
        @JvmStatic
        fun ChatViewModel.isSameConversation(convId: Long): Boolean {
            // Same check as the member method; a null conversation gives false.
            return convId == conversation?.conId
        }

        /**
         * 根据手机号查找对应的 PriNumInfo 对象
         * @param fromPhoneNumber 手机号
         * @return PriNumInfo 对象，未找到时返回默认值
         */
        fun findPriNumInfo(fromPhoneNumber: String): PriNumInfo {
            // Takes the first entry in the user's numberList whose phNum equals the number. With
            // no match, it maps PhoneNums(phNum = fromPhoneNumber), so "123" with no entry still
            // yields a PriNumInfo for "123" and the result is never null.
            val usr = BaseApplication.instance.user
            val priNumInfo = usr.numberList.find {  it.phNum == fromPhoneNumber }?.let {
                PriNumInfoMapper.toPriNumInfo(it)
            } ?: PriNumInfoMapper.toPriNumInfo(PhoneNums(phNum = fromPhoneNumber))
            return priNumInfo
        }
    }

    /**
     * 加载消息签名信息
     */
    fun loadMessageSignature(fromPhoneNumber: String) {
        // An empty string means nothing is cached, and then nothing is posted.
        val cached = BaseApplication.getPrefValue("MESSAGE_SIGNATURE_INFO", "")
        // Throws ClassCastException if the stored preference is not a String.
        val json = cached as String
        if (json.isNotEmpty()) {
            // The JSON is parsed as a list and the first entry whose phoneNumber matches is used.
            // It is posted only when its signature is switched on and its text is non-empty;
            // otherwise signatureInfo keeps whatever value it had before.
            GsonUtils.gson.fromJson<ArrayList<MessageSignatureInfo>>(json, object : TypeToken<ArrayList<MessageSignatureInfo>>() {}.type)
                .let { tempList ->
                    tempList.find { it.phoneNumber == fromPhoneNumber }?.let { signatureInfo ->
                        if (signatureInfo.openMessageSignature && signatureInfo.messageSignatureInfo.isNotEmpty()) {
                            this@ChatViewModel.signatureInfo.postValue(signatureInfo)
                        }
                    }
                }
        }
    }
}
