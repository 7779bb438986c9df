/*
 * Waits 500 ms when delayFirst is set, then puts the AudioManager into communication mode before
 * routing audio. On Android 12 and later it picks the target from availableCommunicationDevices;
 * older versions only toggle speakerphone.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingActivity
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import app.logging2.Logger2
import kotlinx.coroutines.delay

/** Switches the call audio between the speaker and the earpiece. */
class SpeakerRouteCoroutine(val delayFirst: Boolean, val activity: CallingActivity, val speakerOn: Boolean) {

    suspend operator fun invoke() {
        if (delayFirst) {
            delay(500L)
        }
        val audioManager = activity.audioManager
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // While sending live the activity's own device type wins over the speaker flag
            val audioDeviceType =
                if (activity.callingViewModel.isSendingLive.d() == true)
                    activity.speakerType else if (speakerOn) AudioDeviceInfo.TYPE_BUILTIN_SPEAKER else AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            val availableCommunicationDevices = audioManager.availableCommunicationDevices
            val availableCommunicationDevice =
                availableCommunicationDevices.find { audioDeviceType != null && it.type == audioDeviceType }
            if (availableCommunicationDevice == null) {
                Logger2.error("setSpeakerOn${audioDeviceType}: device is null")
                return
            }
            val communicationDevice =
                audioManager.setCommunicationDevice(availableCommunicationDevice)
            Logger2.info("setSpeakerOn${audioDeviceType}: success = $communicationDevice")
            return
        }
        audioManager.isSpeakerphoneOn = speakerOn
        Logger2.info("setSpeakerOn$speakerOn: <Android12")
    }
}
