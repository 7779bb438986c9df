package ai.braw.aicall.ui.video

import ai.braw.aicall.db.CallDao
import ai.braw.aicall.model.CallVideoInfo
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.AiCallConfig
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.CallService
import app.livekit.ui.TranscriptAdapter
import app.callbacks2.LiveKitRoomManager
import app.callbacks2.VideoCallSpeechRecognize
import app.logging2.Logger2
import app.util.AppUtils
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LivekitVideoViewModel @Inject constructor(
    val callService: CallService,
    val callDao: CallDao
) : BaseHttpViewModel() {
    val callStatus = MutableLiveData(-1)
    val translateLanguage = MutableLiveData("")
    val subtitle = MutableLiveData("")
    val micEnabled = MutableLiveData(false)
    val cameraEnabled = MutableLiveData(false)
    val remoteVideo = MutableLiveData<Any?>(null)
    val speakerEnabled = MutableLiveData(false)
    val networkConnected = MutableLiveData(true)
    val recording = MutableLiveData(false)
    val reconnectCount = MutableLiveData(2)
    val loading = MutableLiveData(false)

    var shareSent = false
    var callVideoInfo = CallVideoInfo()

    val pendingEvents = LiveKitRoomManager()
    val connectionTimer = VideoCallSpeechRecognize()
    val aiCallConfig = BaseApplication.getInstance().appConfig.aiCallConfig ?: AiCallConfig()
    val transcripts = mutableListOf<AICallTranscript>()
    val eventListener = TranscriptAdapter(this@LivekitVideoViewModel)
    /**
     * Entries are keyed by type plus resultId. A repeat key updates the existing object in place
     * and returns it, so the list never holds duplicates.
     */
    fun upsertTranscript(
        type: Int,
        resultId: String,
        text: String,
        translate: String?,
        transcriptCreateTime: Long?
    ): AICallTranscript {
        val existing = transcripts.find { it.type == type && it.resultId == resultId }
        if (existing != null) {
            existing.text = text
            // A null or empty translation keeps the earlier one. New entries take any non-null
            // value, even an empty one.
            if (translate?.isNotEmpty() == true) existing.translate = translate
            messages.postValue(transcripts.toList())
            return existing
        }

        val transcript = AICallTranscript(
            type = type,
            text = text,
            data = transcriptCreateTime ?: System.currentTimeMillis(),
            callRecordId = 0L
        ).apply {
            this.resultId = resultId
            this.callTime = callVideoInfo.validTime
            if (translate != null) {
                this.translate = translate
                // The language is read once at creation; later language changes do not touch
                // existing entries.
                this.translateLanguage = this@LivekitVideoViewModel.translateLanguage.value
            }
        }
        transcripts.add(transcript)
        messages.postValue(transcripts.toList())
        return transcript
    }

    val timeoutMillis = MutableLiveData(9999L)

    /** The call's messages (the transcripts), posted whenever one is added or updated. */
    val messages = MutableLiveData<List<AICallTranscript>>()

    /** The message list's adapter (eventListener). */
    val chatAdapter: TranscriptAdapter get() = eventListener

    /** Shows the messages held so far (the list is rebuilt from them). */
    suspend fun loadMessages() {
        messages.postValue(transcripts.toList())
    }

    /** Reports the end of the video call to the server (status "end" of the call's room). */
    suspend fun reportCallEnd() {
        try {
            callService.reportCallState(
                BaseApplication.instance.user.userId,
                AppUtils.getDeviceId(BaseApplication.instance),
                callVideoInfo.rand,
                "end"
            )
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /**
     * A typed message: shown in the list as the user's own line and sent to the room's other
     * participants over the data channel.
     */
    fun sendMessage(text: String) {
        if (text.isBlank()) return
        upsertTranscript(2, System.currentTimeMillis().toString(), text, null, null)
        viewModelScope.launch {
            try {
                liveKitManager.room.localParticipant.publishData(text.toByteArray(Charsets.UTF_8))
            } catch (e: Exception) {
                Logger2.logError(e)
            }
        }
    }

    /** Switches the local camera between front and back. */
    fun switchCamera() {
        val manager = liveKitManager
        manager.cameraFacing = if (manager.cameraFacing == io.livekit.android.room.track.CameraPosition.FRONT)
            io.livekit.android.room.track.CameraPosition.BACK else io.livekit.android.room.track.CameraPosition.FRONT
        manager.localVideoTrack?.switchCamera(position = manager.cameraFacing)
    }
    fun shareCallLink(activity: LivekitVideoActivity) {
        Logger2.info("share", " url = " + callVideoInfo.calleeUrl)
        // An empty shareType uses the generic text share. A package that is not installed sends
        // nothing, yet shareSent is still set below.
        if (callVideoInfo.shareType.isEmpty()) {
            AppUtils.shareText(activity, callVideoInfo.calleeUrl)
        } else if (AppUtils.isPackageInstalled(callVideoInfo.shareType)) {
            val text = callVideoInfo.calleeUrl
            val shareType: String? = callVideoInfo.shareType
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            if (shareType != null) {
                if (shareType == "com.tencent.mm") {
                    // This package is sent to one named activity; other packages are only limited
                    // by package name.
                    intent.component = ComponentName(shareType, "com.tencent.mm.ui.tools.ShareImgUI")
                } else {
                    intent.setPackage(shareType)
                }
            }
            val chooser = Intent.createChooser(intent, "")
            chooser.addFlags(268435520)
            activity.startActivity(chooser)
        }
        shareSent = true
    }

    override fun httpError(error: Exception) {
    }

    override suspend fun httpRequest(params: Bundle?) {
    }

    // Names the video call screen (LivekitVideoActivity) reads.
    /**
     * The call state the screen observes: reconnectCount (2 before the join, 11 joined at the server, 10 in the
     * room, 3 with the callee in the room, 4 ended).
     */
    val callState: MutableLiveData<Int> get() = reconnectCount
    /** Audio route: 0 = earpiece, 1 = Bluetooth SCO, 2 = speaker. */
    val changeAudio = MutableLiveData<Int>()
    /** Text of the message input; send is enabled while it is not empty. */
    val desc = MutableLiveData("")
    val micMuted = MutableLiveData(false)
    val tips = MutableLiveData<String>()
    val localCameraClosed = MutableLiveData(false)
    val remoteCameraClosed = MutableLiveData(false)
    val remoteJoined = MutableLiveData(false)
    val bannerVisible = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val remoteVideoReady = MutableLiveData<Boolean>()
    /** The room manager of this call. */
    val liveKitManager: LiveKitRoomManager get() = pendingEvents
    /** Speech recognition of the call; callEnd() ends it. */
    val callHelper: VideoCallSpeechRecognize get() = connectionTimer
    val appConfig: AiCallConfig get() = aiCallConfig
    /** Set when the share sheet was opened; the screen saves the shared state on stop. */
    var yourAppWasShared: Boolean
        get() = shareSent
        set(value) { shareSent = value }

    fun shareInvite(activity: LivekitVideoActivity) = shareCallLink(activity)

    // Names app.livekit.ui.SpeechConfigUpdater and VideoCallbacks use.
    val callInfo: CallVideoInfo get() = callVideoInfo
    val callRetryer: VideoCallSpeechRecognize get() = connectionTimer

    /** Sends the caller and callee languages to the speech service and the recogniser. */
    suspend fun syncAutoTranslationPreference() = app.livekit.ui.SpeechConfigUpdater(this).run()
}

/** The LiveKit config of the current user (AiCallConfig.getLiveKitConfig()). */
val AiCallConfig.liveKitConfig: ai.braw.common.model.LiveKitConfig get() = getLiveKitConfig()
