/*
 * Backs a live translation call screen by holding the call's flags, audio configs, language
 * LiveData and two message lists that the screen renders. parseIntent reads the audio configs and
 * the call mode from the launching Intent, then either starts a data loader (free-talk modes) or
 * launches joinCall. joinChannel polls every 100 ms until rtcEngine is set, joins once under the
 * hasJoinStarted guard, and reports the call start to chatService. endCall stops the timer and
 * engine, sends commands to the Bluetooth device, and launches the group update, optimize and sync
 * work. LiveData here is written with postValue, so these methods can run off the main thread.
 */
package ai.braw.aichat.ui.face_trans.trans

import ai.braw.common.base.speech.LocalStreamMessage
import ai.braw.common.base.speech.MessageCodeEnum
import app.util.GsonUtils
import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.db.dao.FaceTranslationMessageDao
import ai.braw.aichat.model.FaceCallApplyReq
import ai.braw.aichat.model.FaceCallApplyRes
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.model.VoicePrintRes
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.FaceQueryBalance
import ai.braw.common.model.TransLanModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.network3.ApiService
import app.remote.AiPhoneApi
import app.util.findByLangName
import app.util.getLocalizedString
import app.util.getPreferences
import app.util.getStringRes
import app.util.putPreference
import ble.BleDeviceHelper
import app.core.ConnectionState
import unnamed.getPrefValue

import com.aiphone.secondphonenumber.R

import app.renrizo.AudioOutputConfig
import app.renrizo.callApplyCoroutine
import app.renrizo.ZalvoNiaDataLoader
import app.renrizo.TransConfigSaver
import app.renrizo.TransGroupUpdater
import app.renrizo.joinCall
import app.renrizo.ZalvoNiaOptimizeTask
import app.renrizo.ZalvoNiaLanguageSetup
import app.renrizo.ZalvoNiaConfigApply
import app.renrizo.ZalvoNiaConfigUpdater

import app.core.ZalvoNiaEngine
import app.core.ZalvoNiaSpeechListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Gets its API services and the two DAOs through the constructor and passes itself to the
 * app.renrizo helper classes, which do the loading and saving.
 */
class ZalvoNiaActivityViewModel(
    val commonService: ApiService,
    val chatService: AiPhoneApi,
    val faceTranslationMessageDao: FaceTranslationMessageDao,
    val faceTranslationGroupDao: FaceTranslationGroupDao
) : BaseViewModel() {

    // ==================== State ====================
    var contextRef: WeakReference<Context>? = null
    /**
     * Gates showLocalizedMessage; while false, no prompt text is sent to the device.
     */
    var isTranslating = true
    /**
     * Set by setSpeakerMode to the same value as its isEnableSpeaker argument.
     */
    var isRemoteMuted = false
    @JvmField var elapsedSeconds = 0
    @JvmField var maxDurationSeconds = 0
    var callTimer: java.util.Timer? = null  // 通话计时器
    var transType = ZalvoNiaType.TYPE_FACE_PHONE  // 当前翻译类型
    var currentGroup: TableFaceTranslationGroup? = null  // 当前通话分组
    /**
     * Both LiveData objects are created on the first read of micEnabled or speakerEnabled and
     * start as true.
     */
    val micEnabledLazy = lazy { MutableLiveData(true) }
    val micEnabled get() = micEnabledLazy.value
    val speakerEnabledLazy = lazy { MutableLiveData(true) }
    val speakerEnabled get() = speakerEnabledLazy.value
    // DTMF 提示音请求（UI 层监听后播放）
    val dtmfSoundRequest = MutableLiveData<Map<String, Any>?>(null)
    /**
     * The listener is built with this view model on the first voiceClient read, which happens in
     * stopAudio or joinChannel.
     */
    val voiceClientLazy = lazy { ZalvoNiaSpeechListener(this) }
    val voiceClient get() = voiceClientLazy.value
    /**
     * joinChannel keeps polling until this is set, and endCall destroys it if it is present.
     */
    var rtcEngine: ZalvoNiaEngine? = null

    /** The local side's prompt row (ZalvoNiaActivity.localLang), held weakly. */
    var localLangRef: WeakReference<TableFaceTranslationMessage?>? = null

    // ==================== Call State ====================
    var hasJoinStarted = false  // 是否已发起加入通话
    /**
     * One-shot guard used by swapLanguages: only the first swap launches the config save.
     */
    var isInitialized = false
    var isReady = false
    /**
     * joinChannel does not join while this is null; its channelId and rtcType go into the call
     * start report.
     */
    var faceCallApply: FaceCallApplyRes? = null          // apply 接口返回的通话配置
    var audioInputConfig: AudioInputConfig? = null         // 音频输入配置
    var audioOutputConfig: AudioOutputConfig? = null       // 音频输出配置
    var queryBalance: FaceQueryBalance? = null             // 余额查询结果

    // ==================== Other State ====================
    var retryCount = 0
    var pendingCount = 0
    val timeoutMillis = MutableLiveData(999L)
    /**
     * Gets a new random 64-bit value in each loadData call and is stamped on every message that
     * findOrCreate creates.
     */
    var sessionId = 0L  // 当前通话的会话ID
    var activeCount = 0

    // ==================== Message Tracking ====================
    var lastLocalIndex = -1  // localMessages 中最后添加消息的索引
    var lastRemoteIndex = -1 // remoteMessages 中最后添加消息的索引

    // ==================== Message Lists ====================
    val localMessages = ArrayList<TableFaceTranslationMessage>()
    val remoteMessages = ArrayList<TableFaceTranslationMessage>()
    val localLanguage = MutableLiveData(TransLanModel())
    val remoteLanguage = MutableLiveData(TransLanModel())

    // ==================== Live Data ====================
    val isLocalSpeaking = MutableLiveData<Boolean?>(false)
    val isRemoteSpeaking = MutableLiveData<Boolean?>(false)
    val localVoiceLevel = MutableLiveData<Boolean?>(null)
    val remoteVoiceLevel = MutableLiveData<Boolean?>(null)
    val voicePrint = MutableLiveData<VoicePrintRes?>(VoicePrintRes(""))
    val callStatusCode = MutableLiveData(-1)
    /**
     * Posted DIS_CONNECTED when a join starts, and END on a loading timeout or when the start
     * report fails.
     */
    val sessionState = MutableLiveData(ConnectionState.DEF)

    /**
     * Row layout of the message lists: 0 the one-column layout (item_conversation_meg_old), any
     * other value the two-sided one (item_conversation_meg for local rows, _remote for the other
     * side); 1 also marks the local text with the exchange background.
     */
    var showItemType = 0

    /** Turns the microphone and the speaker back on once a recognized message came in. */
    fun setAudioEnabled() {
        // Only delegates to enableMicAndSpeaker, which posts true to both LiveData.
        enableMicAndSpeaker()
    }

    /** The session state under the name the screens observe it by; the same LiveData. */
    val connectionState: MutableLiveData<ConnectionState> get() = sessionState

    /** Stops the TTS the speech service is playing for this screen. */
    fun stopAudio() {
        // The FRONT_BIZ_OP message carries the JSON body {"opType":"stopTTS"}.
        voiceClient.sendMessage(
            LocalStreamMessage(MessageCodeEnum.FRONT_BIZ_OP.code, GsonUtils.toJson(mapOf("opType" to "stopTTS")))
        )
    }

    // ==================== 消息添加 ====================
    // 向消息列表添加消息（保持提示项在末尾）
    fun addMessage(message: TableFaceTranslationMessage) {
        // 我方列表
        if (localMessages.isNotEmpty() && localMessages.last().messageTye == 3) {
            localMessages.add(localMessages.size - 1, message)
            lastLocalIndex = localMessages.size - 2
        } else {
            localMessages.add(message)
            lastLocalIndex = localMessages.size - 1
        }
        // 对方列表
        if (remoteMessages.isNotEmpty() && remoteMessages.last().messageTye == 3) {
            remoteMessages.add(remoteMessages.size - 1, message)
            lastRemoteIndex = remoteMessages.size - 2
        } else {
            remoteMessages.add(message)
            lastRemoteIndex = remoteMessages.size - 1
        }
    }

    // ==================== Local Message Handling ===================

    // 查找或创建消息（按 resultId 匹配）
    fun findOrCreateLocalMessage(resultId: String, text: String): TableFaceTranslationMessage {
        // Searches from the end for the latest message with this resultId, so repeated results for
        // one utterance update a single row. If none is found, it creates a type 1 message with
        // the remote language as source and the local language as target, and adds it to both
        // lists. A null language name becomes the text "null" through toString.
        return localMessages.findLast { it.resultId == resultId }
            ?: TableFaceTranslationMessage(
                0L,
                UUID.randomUUID().mostSignificantBits,
                sessionId,
                "",
                "",
                System.currentTimeMillis(),
                1,
                0,
                sourceLang = remoteLanguage.value?.name.toString(),
                transLang = localLanguage.value?.name.toString(),
                resultId = resultId,
            ).apply { addMessage(this) }
    }

    // ==================== Remote Message Handling ===================

    // 查找或创建消息（按 resultId 匹配）
    fun findOrCreateRemoteMessage(resultId: String, text: String): TableFaceTranslationMessage {
        // Uses the same lookup as findOrCreateLocalMessage. A new message gets type 2 and the
        // opposite language pair: local as source, remote as target.
        return localMessages.findLast { it.resultId == resultId }
            ?: TableFaceTranslationMessage(
                0L,
                UUID.randomUUID().mostSignificantBits,
                sessionId,
                "",
                "",
                System.currentTimeMillis(),
                2,
                0,
                sourceLang = localLanguage.value?.name.toString(),
                transLang = remoteLanguage.value?.name.toString(),
                resultId = resultId,
            ).apply { addMessage(this) }
    }

    fun syncMessages() {
        // Runs in a standalone IO scope rather than viewModelScope, so clearing the view model
        // after endCall does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            callApplyCoroutine()
        }
    }

    fun enableMicAndSpeaker() {
        micEnabled.postValue(true)
        speakerEnabled.postValue(true)
    }

    // 交换本地与对方的语言偏好
    fun swapLanguages() {
        // Writes the two stored language preferences back crossed. Example: local "A" and remote
        // "B" become local "B" and remote "A". The swap happens on every call, but the config save
        // runs only on the first call.
        val localLangs = BaseApplication.getPrefValue("zalvoNiaLocalLangs", "") as String
        val remoteLangs = BaseApplication.getPrefValue("zalvoNiaRemoteLangs", "") as String
        putPreference(getPreferences(BaseApplication.instance), "zalvoNiaLocalLangs", remoteLangs)
        putPreference(getPreferences(BaseApplication.instance), "zalvoNiaRemoteLangs", localLangs)
        if (isInitialized) return
        isInitialized = true
        viewModelScope.launch(Dispatchers.IO) {
            TransConfigSaver(this@ZalvoNiaActivityViewModel).save()
        }
    }

    /**
     * Creates a new session id, then starts the language, voiceprint and config loads on IO. These
     * run concurrently with no order among them.
     */
    override fun loadData(bundle: Bundle?) {
        // 生成当前通话的唯一会话ID
        sessionId = UUID.randomUUID().mostSignificantBits
        TableFaceTranslationGroup(
            0L,
            UUID.randomUUID().mostSignificantBits,
            System.currentTimeMillis(),
            0,
            "",
            0,
        )
        loadLanguageSettings()
        loadVoicePrint()
        viewModelScope.launch(Dispatchers.IO) {
            TransConfigSaver(this@ZalvoNiaActivityViewModel)
        }
    }

    override fun loadingTimeOut() {
        super.loadingTimeOut()
        // A loading timeout also ends the call session as seen by the screen.
        sessionState.postValue(ConnectionState.END)
    }

    // 解析 Intent 中的参数
    fun parseIntent(intent: Intent) {
        val transType: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // On API 33 and later, a missing audio config defaults to (0, 0). Any throwable
                // resets both audio configs to (0, 0), and queryBalance keeps whatever it held
                // before.
                audioInputConfig = intent.getParcelableExtra("audioInputConfig", AudioInputConfig::class.java)
                    ?: AudioInputConfig(0, 0)
                queryBalance = intent.getParcelableExtra("FaceQueryBalance", FaceQueryBalance::class.java)
                audioOutputConfig = intent.getParcelableExtra("AudioOutputConfig", AudioOutputConfig::class.java)
                    ?: AudioOutputConfig(0, 0)
            } catch (ex: Throwable) {
                audioInputConfig = AudioInputConfig(0, 0)
                audioOutputConfig = AudioOutputConfig(0, 0)
            }
            transType = intent.getStringExtra("zalvoNiaType")
                ?: ZalvoNiaType.TYPE_FACE_PHONE.name
        } else {
            // On older APIs the untyped getParcelableExtra is used with no defaults, so the audio
            // configs can stay null.
            audioInputConfig = intent.getParcelableExtra("audioInputConfig")
            audioOutputConfig = intent.getParcelableExtra("AudioOutputConfig")
            queryBalance = intent.getParcelableExtra("FaceQueryBalance")
            transType = intent.getStringExtra("zalvoNiaType")
                ?: ZalvoNiaType.TYPE_FACE_PHONE.name
        }
        // A missing extra defaults to TYPE_FACE_PHONE, but any other string that is not a
        // ZalvoNiaType name makes valueOf throw IllegalArgumentException.
        this.transType = ZalvoNiaType.valueOf(transType)
        // Free-talk modes go through ZalvoNiaDataLoader, and all other modes launch joinCall
        // directly.
        if (isFreeTalkMode()) {
            viewModelScope.launch{
                ZalvoNiaDataLoader(this@ZalvoNiaActivityViewModel).load()
            }
        } else {
            startSession()
        }
        // 根据翻译类型，向外部设备发送指令
        if (this.transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES) {
            // Mode "02" is sent for headphones-to-headphones and "01" for phone-to-headphones.
            // Other types send no mode command.
            BleDeviceHelper.sendModeCommand("02")
        } else if (this.transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
            BleDeviceHelper.sendModeCommand("01")
        }
    }

    // 更新我方列表中状态消息的显示类型
    fun updateLocalDisplayState(isFinish: Boolean) {
        // Walks backwards so that only the last status row changes: finished gives displayType 2,
        // otherwise 3. The mic is re-enabled only when such a row exists.
        for (i in localMessages.indices.reversed()) {
            if (localMessages[i].messageTye == 3) {   // 找到最后一条状态消息
                localMessages[i].displayType = if(isFinish){ 2 } else { 3 }
                micEnabled.postValue(true)
                break
            }
        }

        if (!isFinish) {
            // The unfinished tone is posted whether or not a status row was found; the UI plays
            // the asset once.
            dtmfSoundRequest.postValue(mapOf("assets" to "DTMF_7.wav", "loop" to false))
        }
    }

    // 结束通话
    fun endCall() {
        // 停止通话计时器
        callTimer?.cancel()
        // 销毁 rtc 引擎
        rtcEngine?.destroy()
        showLocalizedMessage(R.string.bluetooth_ready_to_translate)
        // 根据翻译类型，向外部设备发送指令
        if (transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES) {
            // Taken together, the two branches send the 0F command for every type except
            // TYPE_PHONE_TO_HEADPHONES.
            BleDeviceHelper.sendCommand0F()
        } else if (transType != ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
            BleDeviceHelper.sendCommand0F()
        }
        // Sent unless localOutputType is 0 or 1. A null audioOutputConfig compares as null here,
        // so the command is still sent.
        if (audioOutputConfig?.localOutputType != 0 && audioOutputConfig?.localOutputType != 1) {
            BleDeviceHelper.sendFaCommand(false)
        }
        currentGroup?.let {
            CoroutineScope(Dispatchers.IO).launch {
                // Like syncMessages, this runs in a standalone IO scope, outside viewModelScope.
                TransGroupUpdater(it, this@ZalvoNiaActivityViewModel)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            ZalvoNiaOptimizeTask(this@ZalvoNiaActivityViewModel)
        }
        syncMessages()
    }

    // 向设备发送本地化的提示文字（不支持的语言使用英文）
    fun showLocalizedMessage(res: Int) {
        // If the remote language is in the device's supported list, the text comes from the
        // Activity's resources, or from getStringRes once the Activity is gone, and is tagged with
        // the remote language. Otherwise the en-US text is sent, tagged en-US.
        if (isTranslating) {
            val context = contextRef?.get()  // 获取Activity上下文，可能为null
            if (BleDeviceHelper.supportedLanguages.contains(remoteLanguage.value?.name)) {
                if (context != null) {
                    val message = context.getString(res)
                    BleDeviceHelper.sendAsrText(message, remoteLanguage.value?.name)
                } else {
                    val message = getStringRes(res)
                    BleDeviceHelper.sendAsrText(message, remoteLanguage.value?.name)
                }
            } else {
                val message = getLocalizedString(res, "en-US")
                BleDeviceHelper.sendAsrText(message, "en-US")
            }
        }
    }

    // 更新对方列表中状态消息的显示类型
    fun updateRemoteDisplayState(isFinish: Boolean) {
        // Mirrors updateLocalDisplayState for the other side's list, but re-enables the speaker
        // instead of the mic.
        for (i in remoteMessages.indices.reversed()) {
            if (remoteMessages[i].messageTye == 3) {   // 找到最后一条状态消息
                remoteMessages[i].displayType = if(isFinish){ 2 } else { 3 }
                speakerEnabled.postValue(true)
                break
            }
        }

        if (!isFinish) {
            dtmfSoundRequest.postValue(mapOf("assets" to "DTMF_7.wav", "loop" to false))
        }
    }

    fun startSession() {
        viewModelScope.launch {
            // Launched on viewModelScope, so leaving the screen cancels a join that is still
            // pending.
            joinCall()
        }
    }

    // 等待引擎就绪后加入通话
    suspend fun joinChannel() {
        // Engine 未就绪 → 延迟 100ms 后重试
        if (rtcEngine == null) {
            // Each retry is a nested suspend call with no limit, so this waits until the engine is
            // set or the coroutine is cancelled.
            delay(100L)
            joinChannel()
            return
        }

        // 缺少 apply 配置 或 已经在 join → 跳过
        if (faceCallApply == null || hasJoinStarted) return
        // 标记：已开始 join
        hasJoinStarted = true
        // The state is posted before start, so observers see DIS_CONNECTED while the engine
        // connects.
        sessionState.postValue(ConnectionState.DIS_CONNECTED)
        rtcEngine?.start(this)

        voiceClient.onUserJoin(null)

        // In this branch isFreeTalkMode is true, so callType is 7 and no speech config is sent.
        // The other branch always uses 6.
        if(isFreeTalkMode()){ // 自由翻译模式
            val channelId = faceCallApply!!.channelId
            val callType = if (isFreeTalkMode()) 7 else 6
            val rtcType = faceCallApply!!.rtcType
            val callReq = FaceCallApplyReq(channelId = channelId, roomType = callType, rtcType = rtcType)
            val response = chatService.reportTalkCallStarted(callReq)
            // Only a failed report changes the state here; a successful report leaves sessionState
            // to other code.
            if (!response.isSuccess) {
                sessionState.postValue(ConnectionState.END)
            }
        } else{
            // Language names come from the stored preferences, not from the LiveData, and TTS is
            // switched on for both sides.
            val configs = mapOf(
                "localLanguage" to findByLangName(BaseApplication.getPrefValue("zalvoNiaLocalLangs", "") as String).name,
                "remoteLanguage" to findByLangName(BaseApplication.getPrefValue("zalvoNiaRemoteLangs", "") as String).name,
                "localTtsSwitch" to 1,
                "remoteTtsSwitch" to 1,
            )
            val channelId = faceCallApply!!.channelId
            val callType = if (isFreeTalkMode()) 7 else 6
            val rtcType = faceCallApply!!.rtcType
            val transReq = FaceCallApplyReq(channelId = channelId, roomType = callType, rtcType = rtcType, speechConfig = configs)
            val response = chatService.reportButtonCallStarted(transReq)
            if (!response.isSuccess) {
                sessionState.postValue(ConnectionState.END)
            }
        }
        // Phone modes stop the engine right after reporting the start; TYPE_FREE_TALK_PHONE
        // reaches this point from the free-talk branch.
        if (isPhoneMode()) {
            rtcEngine?.stop(this)
        }
    }

    // ==================== 配置加载 ====================
    fun loadLanguageSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            ZalvoNiaLanguageSetup(this@ZalvoNiaActivityViewModel)
        }
    }

    // 设置扬声器模式
    fun setSpeakerMode(isEnableSpeaker: Boolean) {
        // When the speaker is enabled, 0 is passed to ZalvoNiaConfigApply; otherwise 1. The
        // language values are read before launch, so later LiveData changes do not affect this
        // call.
        isRemoteMuted = isEnableSpeaker
        val remoteModel = remoteLanguage.value
        val localModel = localLanguage.value
        viewModelScope.launch {
            ZalvoNiaConfigApply(
                remoteModel,
                localModel,
                if (isEnableSpeaker) 0 else 1,
                this@ZalvoNiaActivityViewModel
            )
        }
    }

    fun loadVoicePrint() {
        viewModelScope.launch(Dispatchers.IO) {
            ZalvoNiaConfigUpdater(this@ZalvoNiaActivityViewModel)
        }
    }

    // ==================== 通话模式判断 ====================
    // 判断是否为手机模式
    fun isPhoneMode(): Boolean {
        // TYPE_FREE_TALK_PHONE counts as both phone mode and free-talk mode.
        return transType == ZalvoNiaType.TYPE_FACE_PHONE || transType == ZalvoNiaType.TYPE_FREE_TALK_PHONE
    }

    // 判断是否为自由翻译模式
    fun isFreeTalkMode(): Boolean {
        return transType == ZalvoNiaType.TYPE_FREE_TALK || transType == ZalvoNiaType.TYPE_FREE_TALK_PHONE
    }
}
