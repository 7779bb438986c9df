package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.BaseZalvoNiaActivity
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import app.logging2.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Audio routing: switches call audio between the built-in speaker and the Bluetooth A2DP device.
 * Logs the resulting speaker state and falls back to the speakerphone flag on errors.
 */
suspend fun BaseZalvoNiaActivity<*, *>.setSpeakerOn(on: Boolean) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ routing path.
            audioManager.mode = AudioManager.MODE_NORMAL
            // Turning the speaker off clears the communication device so the default route (the A2DP
            // device when connected) applies again; when no speaker is listed, the else branch falls
            // back to the legacy flags.
            val targetType = if (on) AudioDeviceInfo.TYPE_BUILTIN_SPEAKER else AudioDeviceInfo.TYPE_BLUETOOTH_A2DP

            val device = audioManager.availableCommunicationDevices.firstOrNull { it.type == targetType }

            if (!on) {
                audioManager.clearCommunicationDevice()
                Logger2.info("setSpeakerOn $on: communication device cleared")
            } else if (device != null) {
                var success = false
                var retryCount = 0
                val maxRetries = 3

                // At most three attempts, waiting 100 ms after every failed one, so up to 300 ms;
                // after the third failure the route is left as it is.
                while (!success && retryCount < maxRetries) {
                    success = audioManager.setCommunicationDevice(device)
                    if (!success) {
                        retryCount++
                        Logger2.warn("setSpeakerOn $on: retry $retryCount")
                        delay(100)
                    }
                }
            } else {
                Logger2.error("setSpeakerOn $on: device is null")
                @Suppress("DEPRECATION")
                audioManager.mode = AudioManager.MODE_NORMAL
                @Suppress("DEPRECATION")
                audioManager.isSpeakerphoneOn = on
                @Suppress("DEPRECATION")
                audioManager.isBluetoothA2dpOn = true
                Logger2.info("setSpeakerOn $on: <Android12")
                return
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.mode = AudioManager.MODE_NORMAL
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = on
            @Suppress("DEPRECATION")
            audioManager.isBluetoothA2dpOn = true
            Logger2.info("setSpeakerOn $on: <Android12")
        }

        // Read back from the audio manager rather than taken from on, so the log shows the route
        // actually in effect.
        val isCurrentSpeakerOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
        } else {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn
        }
        Logger2.info("setSpeakerOn final state: $isCurrentSpeakerOn")

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception from the branches above lands here; only the speakerphone flag is set
        // again, while mode and A2DP stay as they were.
        Logger2.error("setSpeakerOn error: ${e.message}")
        try {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = on
            Logger2.warn("setSpeakerOn fallback after error: $on")
        } catch (e2: Exception) {
            Logger2.error("setSpeakerOn fallback error: ${e2.message}")
        }
    }
}
