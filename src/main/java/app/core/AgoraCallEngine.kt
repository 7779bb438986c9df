/*
 * Wraps one Agora RtcEngineEx that takes its audio from an external 16 kHz mono source and can
 * hold two connections in the same channel, one as caller and one as callee. initialize must run
 * first. If it has not, engine is null, joinChannelEx yields null, and start logs a failure and
 * returns. start joins the caller connection, limits audio subscription to the two proxy uids, and
 * joins the callee connection only outside free-talk mode. destroy leaves both connections before
 * destroying the engine.
 */
package app.core

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.logging2.Logger2
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import kotlinx.coroutines.launch

class AgoraCallEngine : ZalvoNiaEngine {
    @JvmField var engine: RtcEngineEx? = null
    private var joined = false
    val channelMediaOptions = ChannelMediaOptions()
    @JvmField val callerConnection = RtcConnection()
    @JvmField val calleeConnection = RtcConnection()

    override fun initialize(
        context : Context,
        viewModel: ZalvoNiaActivityViewModel
    ) {
        val config = RtcEngineConfig()
        config.mContext = context
        config.mAppId = "YOUR_AGORA_APP_ID"
        config.mAudioScenario = Constants.AudioScenario.getValue(Constants.AudioScenario.DEFAULT)
        config.addExtension("agora_ai_echo_cancellation_extension")
        config.addExtension("agora_ai_noise_suppression_extension")


        engine = RtcEngine.create(config) as RtcEngineEx
        // Enables the external source at sample rate 16000 with 1 channel, so the audio pushed in
        // must match that format.
        engine!!.setExternalAudioSource(true, 16000, 1, false, true)
        engine!!.setDefaultAudioRoutetoSpeakerphone(true)
        engine!!.adjustPlaybackSignalVolume(100)
    }

    override fun start(viewModel: ZalvoNiaActivityViewModel) {
        // The flag is set before joining, so a failed join still makes every later start call
        // return at once.
        if (joined) return
        joined = true

        channelMediaOptions.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        channelMediaOptions.publishMicrophoneTrack = true

        callerConnection.channelId = viewModel.faceCallApply?.channelId
        // If faceCallApply is null, the uid falls back to 0.
        callerConnection.localUid = viewModel.faceCallApply?.callerUserId?.toInt() ?: 0
        // On join success, CallStateLambda mode 0 posts CONNECTED to the view model's
        // connectionState.
        var rez = engine?.joinChannelEx(viewModel.faceCallApply?.callerRoomToken, callerConnection, channelMediaOptions, AgoraEventHandler(
            viewModel, CallStateLambda(viewModel,0),
            UserJoinLambda(viewModel,0),UserJoinLambda(viewModel,1)
        ))
        Logger2.info("Agora joinChannel")
        // A null result from an uninitialized engine also counts as a failure here, since null is
        // not equal to 0.
        if (rez != 0) {
            Logger2.error("AgoraHelp", "joinChannel failed: $rez")
            return
        }

        // Only audio from these two remote uids is subscribed. The !! throws if faceCallApply is
        // null, even after a successful join.
        engine?.setSubscribeAudioAllowlist(intArrayOf(viewModel.faceCallApply!!.calleeProxyUserId.toInt(),viewModel.faceCallApply!!.callerProxyUserId.toInt()))

        if(!viewModel.isFreeTalkMode()){
            val options = ChannelMediaOptions()
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            options.publishMicrophoneTrack = true
            // The callee connection only publishes and does not subscribe to audio.
            options.autoSubscribeAudio = false

            calleeConnection.channelId = viewModel.faceCallApply?.channelId
            calleeConnection.localUid = viewModel.faceCallApply?.calleeUserId?.toInt() ?: 0
            rez = engine?.joinChannelEx(viewModel.faceCallApply?.calleeRoomToken, calleeConnection, options, CalleeConnectionEventHandler())

            Logger2.info("Agora joinChannel")
            // Unlike the caller join, a failure here is only logged, and start still completes.
            if (rez != 0)  Logger2.error("AgoraHelp", "joinChannel failed: $rez")
        }
    }

    override fun stop(viewModel: ZalvoNiaActivityViewModel) {
        // stop only routes audio to the speakerphone; both connections stay joined.
        engine?.setEnableSpeakerphone(true)
    }

    override fun destroy() {
        Logger2.info("agora destroy")
        // Both connections are left even if the callee one was never joined. The engine field is
        // not cleared after destroy.
        engine?.leaveChannelEx(callerConnection)
        engine?.leaveChannelEx(calleeConnection)
        RtcEngine.destroy()
    }

    override fun startSession(
        id: Int,
        message: String,
        traceId : String
    ) : Int? {
        // Returns null when the engine was never created.
        return engine?.sendStreamMessage(id, message.toByteArray())
    }

    override fun setRecording(
        viewModel: ZalvoNiaActivityViewModel,
        mute: Boolean
    ) {
        // Muting sets the recording volume to 0; the microphone track stays published.
        engine?.adjustRecordingSignalVolume(if (mute) 0 else 100)
    }

    override fun updateProgress(
        viewModel: ZalvoNiaActivityViewModel,
        micSwitch: Int
    ) {
        with(viewModel) {
            if(!isFreeTalkMode()){
                // Runs in viewModelScope, so the switch is cancelled together with the view model.
                viewModelScope.launch(block = MicrophoneToggleCoroutine(micSwitch,this@AgoraCallEngine,this@with, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

        }
    }
}
