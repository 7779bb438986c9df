// Stand-in for the audio pieces of LiveKit's Android SDK (io.livekit.android.audio; see
// io/livekit/android/LiveKit.kt): the processor interface the app's gain processors implement, and the
// audio-switch handler (the device list and the selection the app makes; routing is the device's).
package io.livekit.android.audio

import android.content.Context
import android.media.AudioManager
import com.twilio.audioswitch.AudioDevice
import java.nio.ByteBuffer

interface AudioProcessorInterface {
    fun isEnabled(): Boolean
    fun getName(): String
    fun initializeAudioProcessing(sampleRateHz: Int, numChannels: Int)
    fun resetAudioProcessing(newRate: Int)
    fun processAudio(numBands: Int, numFrames: Int, buffer: ByteBuffer)
}

interface AudioHandler {
    fun start()
    fun stop()
}

class AudioSwitchHandler(private val context: Context) : AudioHandler {
    var audioMode: Int = AudioManager.MODE_IN_COMMUNICATION
    var loggingEnabled = false
    var manageAudioFocus = true
    var forceHandleAudioRouting = false
    var preferredDeviceList: List<Class<out AudioDevice>>? = null
    var selectedAudioDevice: AudioDevice? = null
        private set

    /** The outputs the phone has: earpiece and speaker, and a wired headset while one is plugged in. */
    val availableAudioDevices: List<AudioDevice>
        get() {
            val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val devices = mutableListOf<AudioDevice>(AudioDevice.Earpiece(), AudioDevice.Speakerphone())
            @Suppress("DEPRECATION")
            if (manager.isWiredHeadsetOn) devices.add(0, AudioDevice.WiredHeadset())
            return devices
        }

    fun selectDevice(audioDevice: AudioDevice?) {
        selectedAudioDevice = audioDevice
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        @Suppress("DEPRECATION")
        manager.isSpeakerphoneOn = audioDevice is AudioDevice.Speakerphone
    }

    override fun start() {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = audioMode
    }

    override fun stop() {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
    }
}
