/*
 * Holds the local and remote sides of a face-to-face translation session: message lists,
 * languages, speaking and playback flags, and one speech player per side. loadData reads audio
 * routing and the session type from a Bundle, pans each player to one channel when asked, creates
 * a session id and group, loads both languages on IO and sends the device a mode command for
 * headset types. The companion functions carry a message through its life: startTranslation
 * launches translation and keeps the job, optimizeMessage cancels that job and sends the text with
 * recent history, sendMessage saves and speaks the result, and onMessageFinished signals the
 * side's LiveData and clears pendingMessage. Message type 2 is handled on the remote side
 * throughout; every other type goes to the local side.
 */
package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.db.dao.FaceTranslationMessageDao
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ChatContent
import ai.braw.common.model.ZalvoNiaOptimizeData
import ai.braw.common.model.ZalvoNiaTranslator
import ai.braw.common.model.TransLanModel
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ble.BleDeviceHelper
import app.renrizo.AudioOutputConfig
import app.renrizo.ZalvoNiaLocalFactory
import app.renrizo.ZalvoNiaLocalViewModelInitializer
import app.renrizo.ZalvoNiaMessageSaver
import app.renrizo.LocalLanguageSetup
import app.renrizo.RemoteLanguageSetup
import app.renrizo.LiveDataFactory
import app.renrizo.LocalTranslatorFactory
import app.renrizo.MessageTranslateCoroutine
import app.renrizo.MessageTranslationHandler
import app.renrizo.MutableLiveDataFactory
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network3.ApiService
import app.tts.SpeechRecognizerHelper
import app.tts.TtsData
import app.tts.SpeechSynthesizerHelper as ViewModelSupplierPlayer
import app.util.LanguageHelper
import app.util.getLocalizedString
import app.util.getStringRes
/**
 * 面对面翻译视图模型
 * 继承自BaseViewModel，用于管理面对面翻译的本地运行逻辑
 */
open class ZalvoNiaLocalViewModel(
    val commonService: ApiService,
    val faceTranslationMessageDao: FaceTranslationMessageDao,
    val faceTranslationGroupDao: FaceTranslationGroupDao
) : BaseViewModel() {


    open var sessionId: Long = 0L // Session ID for the current translation session

    /**
     * Filled by addLocalMessage, which keeps an entry of messageTye 3 in the last position.
     */
    val localMessages: ArrayList<TableFaceTranslationMessage> = ArrayList()

    open var messageCount: Int = 0 // Count of messages sent in the current session
    /**
     * Remote counterpart of localMessages, filled by addRemoteMessage under the same placement
     * rule.
     */
    val remoteMessages: ArrayList<TableFaceTranslationMessage> =
        ArrayList()

    open var transType: ZalvoNiaType = ZalvoNiaType.TYPE_FACE_PHONE // Type of translation session

    open var currentGroup: TableFaceTranslationGroup? = null // Current translation group
    open var defaultGroup: TableFaceTranslationGroup? = null // Group created for the current session
    open var pendingMessage: TableFaceTranslationMessage? = null // Current message being processed

    val localRecorder by lazy(LocalTranslatorFactory(this, 0))
    /**
     * Both are created lazily, and onMessageFinished posts true to one of them when a message on
     * that side finishes.
     */
    val localLive: MutableLiveData<Boolean> by lazy(LiveDataFactory)
    val remoteLive: MutableLiveData<Boolean> by lazy(LiveDataFactory)

    // Job for handling translations asynchronously
    open var translationJob: Job? = null

    val remoteLanguage: MutableLiveData<TransLanModel> =
        MutableLiveData<TransLanModel>(TransLanModel())

    val localLanguage: MutableLiveData<TransLanModel> =
        MutableLiveData<TransLanModel>(TransLanModel())

    val localSpeakingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val remoteSpeakingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val localPlaybackState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val remotePlaybackState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val isTtsEnabled: Boolean = true

    val audioSettings: SpeechRecognizerHelper by lazy(LocalTranslatorFactory(this, 1))

    /**
     * Read in deque order by optimizeMessage as conversation context. The 3 is only the starting
     * capacity of Kotlin's ArrayDeque, not a size limit.
     */
    val historyQueue: ArrayDeque<TableFaceTranslationMessage> = ArrayDeque(3)

    /**
     * Each side has its own player, so loadData can pan each one to its own channel and each keeps
     * its own TTS queue.
     */
    val localPlayer: ViewModelSupplierPlayer by lazy(ZalvoNiaLocalFactory(this))

    val remotePlayer: ViewModelSupplierPlayer by lazy(ZalvoNiaLocalViewModelInitializer(this))

    /**
     * Set in loadData. It stays null when no bundle arrives and nothing else has assigned it, and
     * then no channel panning happens.
     */
    open var audioConfig: AudioOutputConfig? = null
    override fun loadData(bundle: Bundle?) {

        // A null bundle leaves the current audioConfig and transType as they are.
        if (bundle != null) {

            var inputConfig: AudioInputConfig?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // On API 33 and up the typed getParcelable is used. A missing key gives a config
                // of (0, 0), and any throw while reading resets both configs to (0, 0).
                try {
                    inputConfig =
                        if (bundle.containsKey("audioInputConfig")) (bundle.getParcelable("audioInputConfig",
                            AudioInputConfig::class.java)) else AudioInputConfig(
                            0,
                            0
                        )

                    audioConfig =
                        if (bundle.containsKey("AudioOutputConfig")) (bundle.getParcelable("AudioOutputConfig",
                            AudioOutputConfig::class.java)) else AudioOutputConfig(0,
                            0)
                } catch (t: Throwable) {
                    inputConfig =
                        AudioInputConfig(0,
                            0)
                    audioConfig =
                        AudioOutputConfig(0,
                            0)
                }

                // valueOf throws IllegalArgumentException for a name that is not a ZalvoNiaType.
                // This call is outside the try.
                transType = ZalvoNiaType.valueOf(bundle.getString("zalvoNiaType",
                    ZalvoNiaType.TYPE_FACE_PHONE.name))
            } else {
                // Below API 33 the older getParcelable runs without a try, and a missing key gives
                // null rather than a default.
                inputConfig =
                    bundle.getParcelable("audioInputConfig")

                audioConfig = bundle.getParcelable("AudioOutputConfig")

                transType = ZalvoNiaType.valueOf(bundle.getString("zalvoNiaType",
                    ZalvoNiaType.TYPE_FACE_PHONE.name))
            }
        }

        // Output type 3 sets gains (1.0, 0.0) and type 4 sets (0.0, 1.0), so that side plays on
        // one channel only. Any other value, or a null config, leaves the volume unchanged.
        // Reaching the player here creates it through its lazy initializer.
        val num = audioConfig?.localOutputType
        if (num != null && num == 3) {
            localPlayer.getAudioTrack().setStereoVolume(1.0f, 0.0f)
        } else if (num != null && num == 4) {
            localPlayer.getAudioTrack().setStereoVolume(0.0f, 1.0f)
        }


        // The remote player is set by the same rule but independently, so local 3 with remote 4
        // puts the two sides on opposite channels.
        val num2 = audioConfig?.remoteOutputType
        if (num2 != null && num2 == 3) {
            remotePlayer.getAudioTrack().setStereoVolume(1.0f, 0.0f)
        } else if (num2 != null && num2 == 4) {
            remotePlayer.getAudioTrack().setStereoVolume(0.0f, 1.0f)
        }

        // Taken from the high 64 bits of a random UUID, so it can be negative.
        sessionId = UUID.randomUUID().mostSignificantBits // Generate a new session ID

        defaultGroup = TableFaceTranslationGroup(
            0,
            UUID.randomUUID().mostSignificantBits,
            System.currentTimeMillis(),
            0,
            "",
            0
        ) // Initialize default group

        val context = Dispatchers.IO

        // The two language loads run in parallel on IO with no order between them, so neither can
        // rely on the other having finished.
        viewModelScope.launch(context) { LocalLanguageSetup(this@ZalvoNiaLocalViewModel).setup() }

        viewModelScope.launch(context) { RemoteLanguageSetup(this@ZalvoNiaLocalViewModel).setup() }

        // Only these two types send a mode command; every other type sends none from here.
        if (transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES) {
            BleDeviceHelper.sendModeCommand("02")
        } else if (transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
            BleDeviceHelper.sendModeCommand("01")
        }
    }

    companion object {
        @JvmStatic
        fun addRemoteMessage(zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel) {

            // When the last entry has messageTye 3, the pending message goes in just before it, so
            // that entry stays last: [a, p3] becomes [a, new, p3]. Otherwise the message is
            // appended. pendingMessage must be set, or the !! throws.
            if (zalvoNiaLocalViewModel.remoteMessages.size > 0 && (zalvoNiaLocalViewModel.remoteMessages.last().messageTye == 3)) {
                zalvoNiaLocalViewModel.remoteMessages.add(
                    zalvoNiaLocalViewModel.remoteMessages.size - 1,
                    zalvoNiaLocalViewModel.pendingMessage!!
                )
                zalvoNiaLocalViewModel.remoteMessages.size
            } else {
                zalvoNiaLocalViewModel.remoteMessages.add(zalvoNiaLocalViewModel.pendingMessage!!)
                zalvoNiaLocalViewModel.remoteMessages.size
            }
        }

        @JvmStatic
        fun buildOptimizeData(
            zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel,
            tableFaceTranslationMessage: TableFaceTranslationMessage,
        ): ZalvoNiaOptimizeData {
            // The languages come from the current LiveData values, and a null value turns both its
            // name and its label into the text "null" through toString. The flag passed is true
            // only for messageTye 2, and the translator carries messageTrans as text, which is
            // also "null" when absent.
            return ZalvoNiaOptimizeData(
                zalvoNiaLocalViewModel.remoteLanguage.value?.name.toString(),
                zalvoNiaLocalViewModel.remoteLanguage.value?.let { getStringRes(it.i18nName) }
                    .toString(),
                zalvoNiaLocalViewModel.localLanguage.value?.name.toString(),
                zalvoNiaLocalViewModel.localLanguage.value?.let { getStringRes(it.i18nName) }
                    .toString(),
                tableFaceTranslationMessage.messageTye == 2,
                tableFaceTranslationMessage.message,
                ZalvoNiaTranslator(0, 0, tableFaceTranslationMessage.messageTrans.toString())
            )
        }

        @JvmStatic
        fun getAudioSettings(zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel): SpeechRecognizerHelper {
            return zalvoNiaLocalViewModel.audioSettings
        }

        @JvmStatic
        fun addLocalMessage(zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel) {
            // Same placement rule as addRemoteMessage, applied to localMessages; pendingMessage
            // must not be null.
            if (zalvoNiaLocalViewModel.localMessages.size > 0 && (zalvoNiaLocalViewModel.localMessages.last().messageTye == 3)) {
                zalvoNiaLocalViewModel.localMessages.add(
                    zalvoNiaLocalViewModel.localMessages.size - 1,
                    zalvoNiaLocalViewModel.pendingMessage!!
                )
                zalvoNiaLocalViewModel.localMessages.size
            } else {
                zalvoNiaLocalViewModel.localMessages.add(zalvoNiaLocalViewModel.pendingMessage!!)
                zalvoNiaLocalViewModel.localMessages.size
            }
        }

        @JvmStatic
        fun sendMessage(
            zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel,
            tableFaceTranslationMessage: TableFaceTranslationMessage,
        ) {
            // The count rises before saving. The save runs in a fresh CoroutineScope on IO rather
            // than viewModelScope, so clearing the ViewModel does not cancel it. With a null
            // messageTrans the message is saved but not spoken; otherwise type 2 is queued on
            // remotePlayer and every other type on localPlayer.
            zalvoNiaLocalViewModel.messageCount++
            CoroutineScope(Dispatchers.IO).launch(
                block = ZalvoNiaMessageSaver(tableFaceTranslationMessage,
                    zalvoNiaLocalViewModel,
                    null)
            )
            val str = tableFaceTranslationMessage.messageTrans
            if (str != null) {
                if (tableFaceTranslationMessage.messageTye == 2) {
                    zalvoNiaLocalViewModel
                        .remotePlayer.enqueue(TtsData(str,
                            tableFaceTranslationMessage))
                } else {
                    zalvoNiaLocalViewModel
                        .localPlayer.enqueue(TtsData(str,
                            tableFaceTranslationMessage))
                }
            }
        }

        @JvmStatic
        fun setSpeechLanguage(
            zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel,
            i: Int,
        ) {
            // The text goes out in the local language only when the device's supportedLanguages
            // contains that language's name. Otherwise the same string resource is sent in its
            // en-US form, tagged en-US. For example, a local language missing from that list is
            // announced in English.
            if (zalvoNiaLocalViewModel.isTtsEnabled) {
                val supportedLanguages = BleDeviceHelper.supportedLanguages
                val value = zalvoNiaLocalViewModel.localLanguage.value
                if (supportedLanguages.contains(value?.name)) {
                    BleDeviceHelper.sendAsrText(getStringRes(i),
                        zalvoNiaLocalViewModel.localLanguage.value?.name)
                } else {
                    BleDeviceHelper.sendAsrText(getLocalizedString(i, "en-US"), "en-US")
                }
            }
        }

        @JvmStatic
        fun startTranslation(
            zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel,
            tableFaceTranslationMessage: TableFaceTranslationMessage?
        ) {


            // A null message, or one whose text is null or empty, starts nothing. Otherwise the
            // job is stored in translationJob so optimizeMessage can cancel it.
            if (!tableFaceTranslationMessage?.message.isNullOrEmpty()) {

                zalvoNiaLocalViewModel.translationJob =
                    zalvoNiaLocalViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = MessageTranslationHandler(
                            tableFaceTranslationMessage,
                            zalvoNiaLocalViewModel,
                            null
                        )
                    )
            }
        }

        @JvmStatic
        fun optimizeMessage(
            zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel,
            tableFaceTranslationMessage: TableFaceTranslationMessage
        ) {

            zalvoNiaLocalViewModel.translationJob?.cancel() // Cancel any ongoing job

            zalvoNiaLocalViewModel.translationJob = null // Clear the reference

            // The target language is the remote one for type 2 and the local one otherwise; it is
            // null if that LiveData holds null.
            val languageName: String?
            val value: TransLanModel?
            if (tableFaceTranslationMessage.messageTye == 2) {

                value = zalvoNiaLocalViewModel.remoteLanguage.value
                languageName = if (value != null) value.name else null

            } else {

                value = zalvoNiaLocalViewModel.localLanguage.value
                languageName = if (value != null) value.name else null
            }

            // The role label splits differently from the language choice: type 1 is "callee" and
            // every other type, type 2 included, is "caller".
            val str =
                if (tableFaceTranslationMessage.messageTye == 1) "callee" else "caller"

            val list: ArrayList<ChatContent> =
                arrayListOf(ChatContent(str,
                    tableFaceTranslationMessage.message))

            val arrayList: ArrayList<ChatContent> = ArrayList()
            // History entries are copied in deque order with the same role rule, as context kept
            // separate from the one-item list for the current message.
            val it = zalvoNiaLocalViewModel.historyQueue.iterator()
            while (it.hasNext()) {
                val historyMessage = it.next()
                arrayList.add(ChatContent(if (historyMessage.messageTye == 1) "callee" else "caller",
                    historyMessage.message))
            }


            // This launch is not stored in translationJob, so a later optimizeMessage call cancels
            // only a job from startTranslation, not this one.
            zalvoNiaLocalViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = MessageTranslateCoroutine(
                    zalvoNiaLocalViewModel,
                    arrayList,
                    list,
                    languageName,
                    tableFaceTranslationMessage,
                    null
                )
            )
        }

        @JvmStatic
        fun onMessageFinished(zalvoNiaLocalViewModel: ZalvoNiaLocalViewModel) {


            // Nothing happens unless pendingMessage exists and is marked finished. In that case
            // its displayType becomes 0 and the matching side's LiveData receives true through
            // postValue, which accepts calls from background threads. pendingMessage is then
            // cleared, so addLocalMessage or addRemoteMessage would throw until a new one is set.
            if (zalvoNiaLocalViewModel.pendingMessage?.isFinish == true) {

                if (zalvoNiaLocalViewModel.pendingMessage?.messageTye == 2) {
                    if (zalvoNiaLocalViewModel.pendingMessage != null) {
                        zalvoNiaLocalViewModel.pendingMessage?.displayType = 0
                    }
                    zalvoNiaLocalViewModel.remoteLive.postValue(true)
                } else {
                    if (zalvoNiaLocalViewModel.pendingMessage != null) {
                        zalvoNiaLocalViewModel.pendingMessage?.displayType = 0
                    }
                    zalvoNiaLocalViewModel.localLive.postValue(true)
                }
                zalvoNiaLocalViewModel.pendingMessage =
                    null
            }
        }
    }
}
