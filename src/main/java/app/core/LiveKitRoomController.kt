/*
 * Creates and runs two LiveKit rooms for one call, a caller room and a callee room, built from the
 * same room options taken from the app's AI call config, each with its own audio switch handler.
 * The lateinit fields are set in initialize, so initialize must run before start, startSession or
 * setRecording, or the first access throws. start connects both rooms at the same time with the
 * URL and tokens held by the view model, then attaches a gain processor to each room's captured
 * audio. destroy disconnects and releases both rooms and nulls them, after which the null-safe
 * calls elsewhere do nothing. Audio output routing goes through the companion helper, which always
 * applies the choice on the main thread.
 */
package app.core

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.GainProcessor
import ai.braw.common.model.AiCallConfig
import ai.braw.common.model.LiveKitConfig
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.logging2.Logger2
import io.livekit.android.audio.AudioSwitchHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import io.livekit.android.room.Room
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.twilio.audioswitch.AudioDevice
import io.livekit.android.AudioOptions
import io.livekit.android.AudioType
import io.livekit.android.ConnectOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.room.participant.AudioTrackPublishDefaults
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.LocalAudioTrackOptions

class LiveKitRoomController: ZalvoNiaEngine {

    lateinit var mCallingViewModel: ZalvoNiaActivityViewModel

    var callerRoom: Room? = null

    var calleeRoom: Room? = null

    lateinit var mLiveKitConfig: LiveKitConfig

    /**
     * Guards start against running twice: it is set before connecting and cleared only when the
     * connect fails, so after a successful connect, or after destroy, further start calls return
     * at once.
     */
    var connectStarted = false

    /**
     * Set as the caller room's capture post-processor once that room has connected;
     * calleeGainProcessor plays the same part for the callee room.
     */
    val callerGainProcessor = GainProcessor()

    val calleeGainProcessor = GainProcessor()

    val statusData = MutableLiveData("")

    val pendingMessages = mutableMapOf<String, String>()

    override fun initialize(context: Context,callingViewModel: ZalvoNiaActivityViewModel) {

        Logger2.info("initLiveKitRoom")
        this.mCallingViewModel = callingViewModel

        // Uses a default AiCallConfig when the app config has none; the resulting options object
        // is shared by both rooms.
        mLiveKitConfig = (BaseApplication.instance.appConfig.aiCallConfig ?: AiCallConfig()).getLiveKitConfig()

        val roomOptions = RoomOptions(
            adaptiveStream = mLiveKitConfig.adaptiveStream,
            dynacast       = mLiveKitConfig.dynacast,
            audioTrackCaptureDefaults = LocalAudioTrackOptions(
                noiseSuppression = mLiveKitConfig.noiseSuppression,
                echoCancellation = mLiveKitConfig.echoCancellation,
                autoGainControl  = mLiveKitConfig.autoGainControl,
                highPassFilter   = mLiveKitConfig.highPassFilter,
                typingNoiseDetection = mLiveKitConfig.typingNoiseDetection
            ),
            audioTrackPublishDefaults = AudioTrackPublishDefaults(
                audioBitrate = mLiveKitConfig.audioBitrate,
                dtx          = mLiveKitConfig.dtx,
                red          = mLiveKitConfig.red
            ),
        )

        val audioHandler1 = AudioOptions(
            audioOutputType = AudioType.CallAudioType(), audioHandler =
            AudioSwitchHandler(context).apply {
                audioMode = 3
                loggingEnabled = true
                manageAudioFocus = true
                // AudioSwitch tries these in list order, so a Bluetooth headset wins over a wired
                // one, and the speakerphone is used only when nothing else is available.
                preferredDeviceList = listOf(AudioDevice.BluetoothHeadset::class.java, AudioDevice.WiredHeadset::class.java, AudioDevice.Earpiece::class.java, AudioDevice.Speakerphone::class.java)
            })

        this.callerRoom = LiveKit.create(context, roomOptions, LiveKitOverrides(audioOptions = audioHandler1))

        // A second handler is built so each room owns its own audio switch, which
        // selectAudioDevice later reads back from the room.
        val audioHandler2 = AudioOptions(
            audioOutputType = AudioType.CallAudioType(), audioHandler =
            AudioSwitchHandler(context).apply {
                audioMode = 3
                loggingEnabled = true
                manageAudioFocus = true
                preferredDeviceList = listOf(AudioDevice.BluetoothHeadset::class.java, AudioDevice.WiredHeadset::class.java, AudioDevice.Earpiece::class.java, AudioDevice.Speakerphone::class.java)
            })

        this.calleeRoom = LiveKit.create(context, roomOptions, LiveKitOverrides(audioOptions = audioHandler2))

        Logger2.info("initLiveKitRoom finish")

        callingViewModel.viewModelScope.launch {
        }
    }

    override fun start(callingViewModel: ZalvoNiaActivityViewModel) {
        if (connectStarted) return

        connectStarted = true
        Logger2.info("room to connect_start")

        callingViewModel.viewModelScope.launch {

            // Written into the shared config object; a missing faceCallApply leaves empty strings.
            // The callee room reuses this URL but uses its own token.
            mLiveKitConfig.url = callingViewModel.faceCallApply?.callerRoomUrl ?: ""
            mLiveKitConfig.token = callingViewModel.faceCallApply?.callerRoomToken ?: ""


            // coroutineScope ties both connects together: if one fails, the other is cancelled and
            // the exception reaches the catch below.
            try { coroutineScope {
                val deferred1 = async {

                    callerRoom?.connect(
                        url =   mLiveKitConfig.url,
                        token = mLiveKitConfig.token,
                        options = ConnectOptions()
                    )

                    val audioObj = callingViewModel.voiceClient

                    // Attached only after connect returns, so the processor is installed on a room
                    // that has already joined.
                    callerRoom?.audioProcessingController?.capturePostProcessor = callerGainProcessor
                }


                val deferred2 = async {

                        calleeRoom?.connect(
                            url = mLiveKitConfig.url,
                            token = callingViewModel.faceCallApply?.calleeRoomToken ?: "",
                            options = ConnectOptions()
                         )

                        calleeRoom?.audioProcessingController?.capturePostProcessor = calleeGainProcessor
                }

                // Read before waiting, so the mode in effect when the connects began decides
                // whether the mic is opened.
                val isFreeTalkMode = callingViewModel.isFreeTalkMode()
                // join() waits for the first block but does not rethrow its failure itself; a failure
                // of either block ends the enclosing scope and is rethrown into the catch.
                deferred1.join()
                // In free talk mode the caller mic opens as soon as the caller room is connected,
                // without waiting for the callee; in other modes setRecording controls it.
                if (isFreeTalkMode) {
                    callerRoom?.localParticipant?.setMicrophoneEnabled(true)
                }

                // Rethrows a callee connect failure, and the block finishes only once both rooms
                // have connected.
                deferred2.await()

            } } catch (e: Exception) {
                Logger2.error(e)

                // Ends the call state for observers, and the failure is reported with the URL that
                // was used.
                callingViewModel.connectionState.postValue(ConnectionState.END)

                EventRouter.instance.trackSimpleEvent(
                    "livekit_failed_connect",
                        mapOf(
                        "url" to mLiveKitConfig.url,
                        "error" to e.message))

                // Clearing the flag lets a later start call try the whole connect again.
                connectStarted = false
            }

        }

    }

    override fun stop(castingViewModel: ZalvoNiaActivityViewModel) {
        // Sends audio from both rooms to the speakerphone; the rooms stay connected.
        val device = AudioOutputDevice.Speakerphone
        selectAudioDevice(callerRoom, device)
        selectAudioDevice(calleeRoom, device)
    }

    override fun destroy() {
        Logger2.info("livekit destroy")
        // Each room is disconnected before it is released; setting it to null stops later calls
        // from touching the released room.
        callerRoom?.disconnect()
        callerRoom?.release()
        callerRoom = null
        calleeRoom?.disconnect()
        calleeRoom?.release()
        calleeRoom = null

    }

    // 切换目标 uid
    override fun updateProgress(callingViewModel: ZalvoNiaActivityViewModel, uid: Int){

        Logger2.debug("changeCallUser==>start")
        try {
            if (callerRoom != null && !callingViewModel.isFreeTalkMode()) {
                callingViewModel.viewModelScope.launch {
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    };

    /**
     * Sends the text as UTF-8 bytes on the caller room's reliable data channel. Publishing runs in
     * a coroutine, so the method returns 1 before the send finishes, whatever its outcome.
     */
    override fun startSession(id: Int, message: String, identity: String?): Int? {

        mCallingViewModel.viewModelScope.launch {
            try {
                // A null identity passes no destination list, so the data goes to every
                // participant in the room.
                val destinations = if (identity == null) null else listOf(Participant.Identity(identity))
                val participant = callerRoom?.localParticipant
                // If the caller room or its local participant is missing, the message is dropped
                // without any log entry.
                if (participant != null) {
                    val bytes = message.toByteArray(Charsets.UTF_8)
                    participant.publishData(bytes, DataPublishReliability.RELIABLE, null, destinations)
                }
            } catch (e: Exception) {
                // Failures are only logged, because the caller has already been given its return
                // value.
                Logger2.error(e)
            }
        }
        return 1
    }

    override fun setRecording(vm: ZalvoNiaActivityViewModel, isRecording: Boolean) {

        vm.viewModelScope.launch {
            // Only the caller room's microphone is switched; the callee room's mic is left as it
            // is.
            callerRoom?.localParticipant?.setMicrophoneEnabled(isRecording)
        }

    }

    // 选择音频设备
    companion object {
        fun selectAudioDevice(room: Room?, device: AudioOutputDevice) {
                if(room==null) return;

            // The rooms built in initialize carry an AudioSwitchHandler, and this cast relies on
            // that.
            val audioHandler = room.audioHandler as AudioSwitchHandler
            val audioSwitch: AudioSwitchHandler? = audioHandler
            val ad = audioSwitch?.availableAudioDevices?.toList() ?: emptyList()
            // Picks the first available device of the requested kind; for example, asking for a
            // Bluetooth headset when only the earpiece and speakerphone are present gives null,
            // and that null is passed on to selectDevice.
            val preferredDevice = when (device) {
                AudioOutputDevice.BluetoothHeadset -> ad.firstOrNull { it is AudioDevice.BluetoothHeadset }
                AudioOutputDevice.WiredHeadset -> ad.firstOrNull { it is AudioDevice.WiredHeadset }
                AudioOutputDevice.Earpiece -> ad.firstOrNull { it is AudioDevice.Earpiece }
                AudioOutputDevice.Speakerphone -> ad.firstOrNull { it is AudioDevice.Speakerphone }

            }

            val mainLooper = Looper.getMainLooper()
            // Runs the selection directly when already on the main thread, and otherwise posts the
            // same step to the main looper.
            if (Looper.myLooper() == mainLooper) {
                val selectedSwitch = audioSwitch
                if (selectedSwitch != null) {
                    Logger2.debug("AudioSwitch", "Selected AudioDevice = $preferredDevice")
                    selectedSwitch.selectDevice(preferredDevice)

                }
            } else {
                // the audio switch is only touched on the main thread
                Handler(mainLooper).post {
                    val selectedSwitch = audioSwitch
                    if (selectedSwitch != null) {
                        Logger2.debug("AudioSwitch", "Selected AudioDevice = $preferredDevice")
                        selectedSwitch.selectDevice(preferredDevice)

                    }
                }
            }
        }

    }

}
