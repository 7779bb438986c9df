@file:JvmName("LiveKitCalls")

package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.LiveKitConfig
import android.content.Context
import androidx.lifecycle.viewModelScope
import io.livekit.android.AudioOptions
import io.livekit.android.AudioType
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.room.Room
import io.livekit.android.room.participant.AudioTrackPublishDefaults
import io.livekit.android.room.track.LocalAudioTrackOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The call's LiveKit steps that the Java audio controllers (LiveKitAudioController, AgoraAudioEngine)
// start in the view model's scope; the suspend bodies are the files beside this one.

/** publishData (PublishDataCoroutine): sends [data] to [destination], or to the whole room when null. */
fun launchPublishData(vm: CallingViewModel, destination: String?, controller: LiveKitAudioController, data: String): Job =
    vm.viewModelScope.launch { publishData(destination, controller, data) }

/** connectRoom (ConnectRoomCoroutine). */
fun launchConnectRoom(controller: LiveKitAudioController, vm: CallingViewModel): Job =
    vm.viewModelScope.launch { connectRoom(controller, vm) }

/** collectRoomEvents (CollectRoomEventsCoroutine): runs while the room's events are collected. */
fun launchCollectRoomEvents(controller: LiveKitAudioController, vm: CallingViewModel): Job =
    vm.viewModelScope.launch { collectRoomEvents(vm, controller) }

/** delayedFlagLoop (DelayedFlagLoop) of the Agora engine. */
fun launchDelayedFlagLoop(vm: CallingViewModel, engine: AgoraAudioEngine): Job =
    vm.viewModelScope.launch { delayedFlagLoop(engine) }

/**
 * The call's room: stream options, capture defaults and publish defaults from [config], call audio
 * output. (The audio-switch device preferences the shrunk code set are not carried over: that
 * library, com.twilio.audioswitch, is not on the class path.)
 */
fun createCallRoom(context: Context, config: LiveKitConfig): Room = LiveKit.create(
    context,
    RoomOptions(
        adaptiveStream = config.adaptiveStream,
        dynacast = config.dynacast,
        audioTrackCaptureDefaults = LocalAudioTrackOptions(
            config.noiseSuppression,
            config.echoCancellation,
            config.autoGainControl,
            config.highPassFilter,
            config.typingNoiseDetection,
        ),
        audioTrackPublishDefaults = AudioTrackPublishDefaults(config.audioBitrate, config.dtx, config.red),
    ),
    LiveKitOverrides(audioOptions = AudioOptions(audioOutputType = AudioType.CallAudioType())),
)

/** ChangeSpeechConfigAction on the IO dispatcher (the Agora channel was rejoined). */
fun launchChangeSpeechConfig(vm: CallingViewModel, recognizer: ai.braw.common.base.speech.ISpeechRecognize): Job =
    vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { ChangeSpeechConfigAction(recognizer).execute() }
