package ai.braw.aichat.ui.face_trans.v2

import app.brarimex.localLangConfigSuspend
import app.brarimex.remoteLangConfigSuspend
import app.brarimex.insertTranslationGroupCoroutine
import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.db.dao.FaceTranslationMessageDao
import ai.braw.aichat.model.FaceCallApplyRes
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.model.VoicePrintRes
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.LocalStreamMessage
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.BluetoothSettingConfig
import ai.braw.common.model.FaceQueryBalance
import ai.braw.common.model.TransLanModel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.renrizo.AudioOutputConfig
import ble.BleDeviceHelper
import app.remote.AiPhoneApi
import app.network3.ApiService
import app.callflow.CallState
import app.brarimex.CallingTarget
import app.brarimex.ChatMode
import app.brarimex.ConnectState
import app.brarimex.ConnectionState
import app.brarimex.LiveKitRoomManager
import app.brarimex.ZalvoNiaSpeechHandler
import app.util.GsonUtils
import app.util.getLocalizedString
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.getDataStore2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 翻译界面的ViewModel实现类
 */
class NewZalvoNiaViewModel(
    private val commonService: ApiService,
    val chatService: AiPhoneApi,
    private val faceTranslationMessageDao: FaceTranslationMessageDao,
    private val faceTranslationGroupDao: FaceTranslationGroupDao
) : BaseViewModel() {

    var silenceCount = 0
    var retryCount = 0
    var isSpeaking = false
    var contextRef: WeakReference<Context>? = null
    var isCalling = false

    //当前群聊信息
    var currentGroup: TableFaceTranslationGroup? = null

    var callingTarget: CallingTarget? = null
    var isMuted = false
    var isRejected = false
    var timerJob: Job? = null

    //是否向对方发送声音
    var sendSoundToOther = false

    var isConnected = false
    var remainSeconds = 0
    var callApplyRes: FaceCallApplyRes? = null
    var audioOutputConfig: AudioOutputConfig? = null
    var queryBalance: FaceQueryBalance? = null
    var isFinishing = false

    //记录开始录音时间
    var recordingStartTime = 0L

    /**
     * id -1 and messageTye 3 mark the built-in prompt entry that messageList starts with.
     */
    val initialMessage = TableFaceTranslationMessage(
        id = -1,
        timestamp = System.currentTimeMillis(),
        messageId = 0L, groupId = 0L,
        message = getStringRes(R.string.face_restart),
        messageTrans = getStringRes(R.string.face_restart),
        timestampUpdate = System.currentTimeMillis(),
        messageTye = 3,
        displayType = 5
    )

    /**
     * Read once, when the ViewModel is created.
     */
    val bluetoothSettingConfig: BluetoothSettingConfig =
        BaseApplication.getInstance().appConfig.bluetoothSettingConfig

    //当前的音量大小
    val volumeLive = MutableLiveData(0F)

    /** The mic/speaker level the call's gain processors report (the same LiveData as volumeLive). */
    val gainLevel: MutableLiveData<Float> get() = volumeLive

    //当前聊天时长
    val chatTimeLive = MutableLiveData(-1)

    //error
    val errorLive = MutableLiveData<ConnectionState?>(null)

    val chatMode = MutableLiveData(ChatMode.LISTEN)

    //loading
    val loadingLive = MutableLiveData(false)

    //音频输出状态
    val audioOutputState by lazy { MutableLiveData(false) }

    //是否翻译中
    var translating: Boolean = true

    //当前的翻译类型
    var transType: ZalvoNiaType = ZalvoNiaType.TYPE_FACE_PHONE

    val pendingLive = MutableLiveData<Any?>(null)

    //是否需要切换类型
    var needSwitchType = true

    //允许的最大时长
    val maxDurationLive = MutableLiveData(9999L)

    val talkingLive = MutableLiveData(false)

    val listeningLive = MutableLiveData(false)

    //聊天列表
    val messageList = arrayListOf(initialMessage)

    // 本地语种设置
    val fromLangLive = MutableLiveData(TransLanModel())

    //远程语种
    val toLangLive = MutableLiveData(TransLanModel())

    //是否忙线中
    val busyLive = MutableLiveData(false)

    //对方结束
    val otherEndLive = MutableLiveData<Any?>(null)

    //对方取消
    val rightLive = MutableLiveData<Any?>(null)

    init {
        MutableLiveData(VoicePrintRes(""))
    }

    var devicePromptEnabled = true

    //消息列表刷新标记
    val viewModelLive by lazy { MutableLiveData<Boolean>() }

    val playSoundLive = MutableLiveData<Map<String, Any>?>(null)

    /**
     * Created on first use and bound to this ViewModel.
     */
    val speechRecognize by lazy { ZalvoNiaSpeechHandler(this) }

    fun finishCall() {
        CoroutineScope(Dispatchers.IO).launch {
        }
        if (callApplyRes?.channelId != null) {
            CoroutineScope(Dispatchers.IO).launch {
            }
        }
    }

    //当前的消息是否在聊天列表中
    fun findOrCreateMessage(resultId: String, text: String): TableFaceTranslationMessage {
        // 查找是否已经存在该条消息
        return messageList.findLast { it.resultId == resultId }
            ?: TableFaceTranslationMessage(
                id = 0L,
                timestamp = System.currentTimeMillis(),
                messageId = 0L, groupId = uuid,
                message = "",
                messageTrans = "",
                timestampUpdate = System.currentTimeMillis(),
                messageTye = 2,
                displayType = 0,
                sourceLang = fromLangLive.value?.name.toString(),
                transLang = toLangLive.value?.name.toString(),
                resultId = resultId
            ).also {
                // Inserting at size - 1 keeps a messageTye 3 prompt that is the last entry at the
                // end of the list; new messages go just above it. Otherwise they are appended.
                if (messageList.isEmpty()) {
                    messageList.add(0, it)
                } else {
                    messageList.add(messageList.size - (if (messageList.last().messageTye == 3) 1 else 0), it)
                }
            }
    }


    //当前的消息是否在聊天列表中
    fun findOrCreateOtherMessage(resultId: String, text: String): TableFaceTranslationMessage {
        // 查找是否已经存在该条消息
        return messageList.findLast { it.resultId == resultId }
            ?: TableFaceTranslationMessage(
                id = 0L,
                timestamp = System.currentTimeMillis(),
                messageId = 0L, groupId = uuid,
                message = "",
                messageTrans = "",
                timestampUpdate = System.currentTimeMillis(),
                messageTye = 1,
                displayType = 0,
                sourceLang = toLangLive.value?.name.toString(),
                transLang = fromLangLive.value?.name.toString(),
                resultId = resultId
            ).also {
                // Same insert rule as findOrCreateMessage; languages are swapped because this
                // message is spoken by the other side.
                if (messageList.isEmpty()) {
                    messageList.add(0, it)
                } else {
                    messageList.add(messageList.size - (if (messageList.last().messageTye == 3) 1 else 0), it)
                }
            }
    }

    //蓝牙是否未连接
    fun isBleIdle(): Boolean {
        // Counts as idle only when a status is explicitly false; a null status is not idle.
        return BleDeviceHelper.connectionStatus.value == false
                || BleDeviceHelper.connectedData.value == false
    }

    //是否免提模式
    fun isFreeTalk() = transType == ZalvoNiaType.TYPE_FREE_TALK || transType == ZalvoNiaType.TYPE_FREE_TALK_PHONE

    //更新指令结果，并开启指令播报
    fun setPromptDisplay(display: Boolean) {
        // Only the newest prompt entry changes; viewModelLive fires only if such an entry exists.
        messageList.findLast { it.messageTye == 3 }?.apply {
            this.displayType = if (display) 2 else 3
            viewModelLive.value = true
        }

        //播放指令提示音
        if (!display) {
            // The tone plays once, and only when the prompt is switched off.
            playSoundLive.value = mapOf("assets" to "DTMF_7.wav", "loop" to false)
        }
    }

    //播放或停止消息的语音播报
    fun toggleMessageTts(messageData: TableFaceTranslationMessage) {
        val recognize = speechRecognize
        // displayType 2 marks a message as currently playing, so a second tap stops playback
        // instead of restarting it.
        if (messageData.displayType == 2) {
            val content = GsonUtils.toJson(mapOf("opType" to "stopTTS"))
            recognize.sendMessage(LocalStreamMessage(MessageCodeEnum.FRONT_BIZ_OP.code, content))
        } else {
            val content = GsonUtils.toJson(
                mapOf(
                    "userIdentity" to messageData.messageTye,
                    "sessionId" to messageData.resultId,
                    "textOrigin" to messageData.message,
                    "textTrans" to messageData.messageTrans
                )
            )
            recognize.sendMessage(LocalStreamMessage(MessageCodeEnum.PLAY_TTS.code, content))
        }
    }

    //根据当前语言输出指令消息
    fun showLocalizedMessage(resourceId: Int) {
        if (!devicePromptEnabled) return
        val localContext = contextRef?.get()
        // Uses the remote language when the device supports it, otherwise falls back to en-US
        // text. The Context is held weakly, so it may be gone, and then getStringRes is used
        // instead.
        if (BleDeviceHelper.supportedLanguages.contains(toLangLive.value?.name)) {
            if (localContext != null) {
                val localizedString = localContext.getString(resourceId)
                BleDeviceHelper.sendAsrText(localizedString, toLangLive.value?.name)
            } else {
                BleDeviceHelper.sendAsrText(getStringRes(resourceId), toLangLive.value?.name)
            }
        } else {
            BleDeviceHelper.sendAsrText(getLocalizedString(resourceId, "en-US"), "en-US")
        }
    }

    override fun loadData(bundle: Bundle?) {
        recordingStartTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            // The stored pair is shown now and each time it changes (the picker, the swap).
            languageSwapStarted = true
            swapLanguagesCoroutine()
        }
        viewModelScope.launch(Dispatchers.IO) {
        }
        // Other translation types send no mode command.
        if (transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES) {
            BleDeviceHelper.sendModeCommand("02")
        } else if (transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
            BleDeviceHelper.sendModeCommand("01")
        }
    }

    override fun loadingTimeOut() {
        super.loadingTimeOut()
        // A loading timeout ends the call.
        errorLive.value = ConnectionState.END
    }

    //显示当前问题已结束
    fun setPromptDisplayState(isHide: Boolean) {
        messageList.findLast { it.messageTye == 3 }?.apply {
            this.displayType = if (isHide) 2 else 3
            viewModelLive.value = true
        }

        //播放指令提示音
        if (!isHide) {
            playSoundLive.value = mapOf("assets" to "DTMF_7.wav", "loop" to false)
        }
    }

    suspend fun saveMessages(saveGroupCallback: () -> Unit) {
        currentGroup?.run {
            chatTime = chatTimeLive.value ?: 0
            itemCount = 0
            // A size of 1 means only the prompt entry is there, so the group keeps its name.
            // Otherwise the name joins the last message's two texts (the prompt entry is skipped),
            // e.g. "Hi" and "你好" give "Hi||你好".
            if (messageList.size > 1) {
                val lastMessage = messageList.findLast { it.messageTye != 3 } ?: messageList.last()
                groupName = lastMessage.message + "||" + lastMessage.messageTrans
                faceTranslationGroupDao.updateGroup(this)
            }
        }
        //移除提示消息后再保存
        faceTranslationMessageDao.insertMessages(
            messageList.filter { it.messageTye != 3 }
        )
        // Later messages take this as their chatTime, so the next batch is timed from this save.
        recordingStartTime = System.currentTimeMillis()
        // The callback always runs on the main thread, even though the DAO calls before it are
        // suspend calls.
        withContext(Dispatchers.Main) {
            saveGroupCallback.invoke()
        }
    }

    fun resetChat(sentMessage: Boolean) {
        recordingStartTime = System.currentTimeMillis()
        // With the group cleared, a later save does not update the previous group.
        currentGroup = null
        translating = false
        viewModelScope.launch {
        }
    }


    // ==================== State the screen and its handlers share ====================

    /** Connection of the session as the screen shows it (app.brarimex.ConnectionState). */
    val connectionState = MutableLiveData<ConnectionState?>(null)

    /** Connection of the room itself, observed by ZalvoNiaHandler (kind 9). */
    val connectState = MutableLiveData<ConnectState?>(null)

    /** Set whenever the message list changed and the lists should redraw. */
    val messageRefresh = MutableLiveData<Boolean>()

    /** The message list changed (the split-screen dialog redraws both sides); the same LiveData as messageRefresh. */
    val status: MutableLiveData<Boolean> get() = messageRefresh

    /** The recognition/translation link of this screen (one handler, under the names callers use). */
    val speechHandler: ZalvoNiaSpeechHandler get() = speechRecognize
    val linkCaller: ZalvoNiaSpeechHandler get() = speechRecognize
    fun speechHandler(): ZalvoNiaSpeechHandler = speechRecognize

    /** The speech handler switches between listen, free chat, button chat and stop. */
    fun modeController(): ZalvoNiaSpeechHandler = speechRecognize

    /** The translation type; the same value as transType. */
    var zalvoNiaType: ZalvoNiaType
        get() = transType
        set(value) {
            transType = value
        }

    /** The LiveKit rooms of the call, once joined. */
    var liveKitClient: LiveKitRoomManager? = null
    var liveKitRoomManager: LiveKitRoomManager?
        get() = liveKitClient
        set(value) {
            liveKitClient = value
        }

    var isLocalSpeaking = false
    var isRemoteSpeaking = false

    /** Switches the call's rooms on or off (the exit dialog's confirm turns them off). */
    fun updateState(active: Boolean) {
        liveKitClient?.updateCallState(this, active)
    }

    /** Whether the split screen is turned round for the other person (its voice pictures differ). */
    var isFlipped = false

    /** Marks a translation round as running; the reconnect clears it (viewModelFlagCoroutine). */
    var transFlag = false

    /** The reconnect's coroutine body: clears transFlag. */
    suspend fun viewModelFlagCoroutine() {
        transFlag = false
    }

    /** Which side spoke last: 0 none, 1 local, 2 remote. */
    var speakingSide = 0

    val muteRecording = MutableLiveData(false)

    /** The prompt entry at the end of the list (the "hint" the listen button updates). */
    val listeningMessage: TableFaceTranslationMessage get() = initialMessage
    val hint: TableFaceTranslationMessage get() = initialMessage

    /** The local speaker's message with this result id, created at the end of the list if new. */
    fun getLocalMessage(resultId: String, text: String): TableFaceTranslationMessage =
        findOrCreateMessage(resultId, text)

    /** The other side's message with this result id, created at the end of the list if new. */
    fun getRemoteMessage(resultId: String, text: String): TableFaceTranslationMessage =
        findOrCreateOtherMessage(resultId, text)

    /** The talk's clock (countdownPollSuspend): the seconds since the room connected, shown and saved with the group
     *  (the same LiveData as chatTimeLive); cancelled when the room closes. */
    var countdownJob: Job? = null
    val countdownLabel: MutableLiveData<Int> get() = chatTimeLive

    /** Local (source) and remote (target) languages, under the names the callers use. */
    val sourceLanguage: MutableLiveData<TransLanModel> get() = fromLangLive
    val targetLanguage: MutableLiveData<TransLanModel> get() = toLangLive
    val localLang: MutableLiveData<TransLanModel> get() = fromLangLive
    val remoteLang: MutableLiveData<TransLanModel> get() = toLangLive

    /** Stops any TTS playing for this screen. */
    fun stopAudio() {
        ttsPlaying.postValue(false)
        val content = GsonUtils.toJson(mapOf("opType" to "stopTTS"))
        speechRecognize.sendMessage(LocalStreamMessage(MessageCodeEnum.FRONT_BIZ_OP.code, content))
    }

    val splitScreen = MutableLiveData(false)
    val speakPhoneOn = MutableLiveData(false)
    val voicePlayState = MutableLiveData(true)
    val localSpeakOn = MutableLiveData(false)
    val remoteSpeakOn = MutableLiveData(false)
    val ttsPlaying = MutableLiveData(false)
    val switchState = MutableLiveData(false)
    val showSubscribe = MutableLiveData(false)
    val showGuide = MutableLiveData(false)
    val keepVisible = MutableLiveData(false)
    val forceShow = MutableLiveData(false)
    val canForceSwitch = MutableLiveData(false)
    val isForceClickChanged = MutableLiveData(false)
    val chatBtnPaused = MutableLiveData(false)
    val chargePaused = MutableLiveData(false)
    val flip = MutableLiveData(false)
    val permissionsDenied = MutableLiveData(false)

    /** Seconds the call has run; the same value as chatTimeLive. */
    val timerSeconds: MutableLiveData<Int> get() = chatTimeLive
    val loading: MutableLiveData<Boolean> get() = loadingLive

    /** The group the messages of this call are saved in; the same value as currentGroup. */
    var translationGroup: TableFaceTranslationGroup?
        get() = currentGroup
        set(value) {
            currentGroup = value
        }
    val repository: FaceTranslationGroupDao get() = faceTranslationGroupDao

    /** The id of the translation group this call's messages are saved under. */
    val uuid: Long = java.util.UUID.randomUUID().mostSignificantBits

    /** The earphone settings (close and countdown times) read when the view model was created. */
    val config: BluetoothSettingConfig get() = bluetoothSettingConfig
    val countdownDelay: BluetoothSettingConfig get() = bluetoothSettingConfig

    var autoCloseCount = 0
    var btnCloseCount = 0
    var pendingCount = 0
    var watchdogCounter = 0
    var isLocalSpeakerActive = false
    var guideShown = false
    var localListShown = false
    var localActive = false
    var remoteActive = false
    var languageSwapStarted = false
    var hasConnected = false
    var playRequested = false
    var isServiceActive = false
    var isTtsBusy = false
    var isListenBusy = false
    var hasMainCall = false
    var hasSubCall = false
    var ttsMuted = false
    var autoTranEnabled = false

    /** Marks the local speaker as speaking or not and shows it on the local button. */
    fun updateLocalSpeak(speaking: Boolean) {
        isLocalSpeaking = speaking
        if (speaking) speakingSide = 1
        localSpeakOn.postValue(speaking)
    }

    /** Marks the other side as speaking or not and shows it on the remote button. */
    fun updateRemoteSpeak(speaking: Boolean) {
        isRemoteSpeaking = speaking
        if (speaking) speakingSide = 2
        remoteSpeakOn.postValue(speaking)
    }

    /** Lets the talk buttons be used (after the hint dialog or with a subscription). */
    fun setTalkEnabled(enabled: Boolean) {
        talkingLive.postValue(enabled)
    }

    fun setListening(listening: Boolean) {
        listeningLive.postValue(listening)
    }

    /** The speaker is used unless an earphone carries the sound. */
    fun shouldUseSpeaker(): Boolean = BleDeviceHelper.connectedData.value != true


    /** The user's face-translation balance; the same value as queryBalance. */
    var faceQueryBalance: FaceQueryBalance?
        get() = queryBalance
        set(value) {
            queryBalance = value
        }

    /** Set when the balance says the user's plan must be checked (upgrade prompt on an empty balance). */
    val needCheckUserPlanData = MutableLiveData<Boolean?>()
    val showUpgradeByEmptyBalanceAlert: MutableLiveData<Boolean?> get() = needCheckUserPlanData

    /** Whether this side's / the other side's TTS has finished playing (false while it plays). */
    val localTtsFinished = MutableLiveData(true)
    val remoteTtsFinished = MutableLiveData(true)

    /** Seconds of translation the user has left, as the speech service reports them. */
    val remainingSeconds = MutableLiveData(0L)

    /** The chat mode; the same LiveData as chatMode. */
    val chatModeState: MutableLiveData<ChatMode> get() = chatMode

    /** The language the other side speaks (the AI translates into it); the same as toLangLive. */
    val aiTransLanguage: MutableLiveData<TransLanModel> get() = toLangLive

    /** Switches the other side's language to the one the speech service detected. */
    fun changeAiTransLanguage(language: TransLanModel) {
        toLangLive.postValue(language)
    }

    /** Shows a prompt on the earphone in its language (see showLocalizedMessage). */
    fun showTip(resourceId: Int) {
        showLocalizedMessage(resourceId)
    }

    /** Whether the earphone is connected. */
    val isBleConnected: Boolean get() = BleDeviceHelper.connectedData.value == true

    /** Keeps a finished translation: creates the call's translation group on the first one. */
    suspend fun insertTranslation(bean: TableFaceTranslationMessage) {
        insertTranslationGroupCoroutine(speechRecognize, bean)
    }

    /**
     * After the two stored languages were swapped: reads both back into localLang/remoteLang and
     * sends the new pair to the speech service (on the main thread, which setValue needs).
     * Started once (by loadData), it does so at once and each time the two stored languages change.
     */
    suspend fun swapLanguagesCoroutine() {
        BaseApplication.instance.getDataStore2().data
            .map { it[stringPreferencesKey("zalvoNiaLocalLangs")] to it[stringPreferencesKey("zalvoNiaRemoteLangs")] }
            .distinctUntilChanged().collect {
        withContext(Dispatchers.Main) {
            localLangConfigSuspend(false)
            remoteLangConfigSuspend(true)
        }
        }
    }

    /** The other side's line is busy (busyLive): LiveKitRoomManager.changeCallUser then moves no microphone. */
    fun isBusy(): Boolean = busyLive.value == true

    // ==================== Room join (app.brarimex.joinRoom) ====================

    /** Set while joinRoom waits out the start delay; clearing it abandons that join. */
    var pendingStart = false

    /** The prompt entry joinRoom updates while the room is joined (the same entry as hint). */
    val statusMessage: TableFaceTranslationMessage get() = initialMessage

    /** The message list changed; the same LiveData as messageRefresh. */
    fun statusChanged(): MutableLiveData<Boolean> = messageRefresh

    /** The earphone/face settings read at creation (startDelay in seconds); the same as bluetoothSettingConfig. */
    val faceConfig: BluetoothSettingConfig get() = bluetoothSettingConfig

    /** The face-to-face API (call apply, call started); the same as chatService. */
    val api: AiPhoneApi get() = chatService

    /** The rooms joinRoom creates; the same as liveKitClient. */
    var roomClient: LiveKitRoomManager?
        get() = liveKitClient
        set(value) {
            liveKitClient = value
        }

    fun speechRecognizer(): ZalvoNiaSpeechHandler = speechRecognize

    /** Free talk is the talk call (callType 7); every other type is the button call (6). */
    fun isTalkMode(): Boolean = isFreeTalk()
}
