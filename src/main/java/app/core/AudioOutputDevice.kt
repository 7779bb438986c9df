package app.core

/**
 * The audio routes the face-to-face call can be switched to; LiveKitRoomController.selectAudioDevice
 * picks the matching com.twilio.audioswitch.AudioDevice.
 */
enum class AudioOutputDevice {
    BluetoothHeadset,
    WiredHeadset,
    Earpiece,
    Speakerphone,
}
