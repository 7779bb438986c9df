/*
 * Routes audio output on the activity's audioManager to the built-in speaker or to Bluetooth SCO,
 * choosing the API by platform level. Below Android 12 it sets MODE_NORMAL and toggles
 * isSpeakerphoneOn. From Android 12 it picks a matching communication device and calls
 * setCommunicationDevice up to three times with 100 ms pauses. If the device read back differs
 * from the request, it falls back to isSpeakerphoneOn. Any exception also falls back to
 * isSpeakerphoneOn, and a failure there is only logged.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import app.logging2.Logger2
import kotlinx.coroutines.delay

/**
 * 切换声音输出设备（外放或蓝牙耳机）
 * @param speakerOn 是否手机外放 true为外放 false为耳机外放
 */
suspend fun BaseZalvoNiaActivity<*, *>.setSpeakerOn(speakerOn: Boolean) {
    try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {  // Android 12 以下的版本
            audioManager.mode =
                AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = speakerOn
            Logger2.debug("setSpeakerOn ${speakerOn}: <Android12")
        } else {  // Android 12 及以上的版本
            audioManager.mode =
                AudioManager.MODE_NORMAL
            val deviceType =
                if (speakerOn) AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                else AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            val deviceInfo =
                audioManager.availableCommunicationDevices.firstOrNull { it.type == deviceType }
            if (deviceInfo == null) {
                Logger2.error("setSpeakerOn ${speakerOn}: device is null")
                return
            }
            // 添加重试逻辑
            var retryCount = 0
            var success = false
            // At most three attempts are made. If every call returns false, retryCount ends at 3
            // after about 300 ms of delays and success stays false.
            while (retryCount < 3 && !success) {
                success = audioManager.setCommunicationDevice(deviceInfo)
                if (!success) {
                    retryCount++
                    Logger2.info("setSpeakerOn ${speakerOn}: retry ${retryCount}")
                    delay(100) // 等待100ms后重试
                }
            }
            // The routing is read back instead of trusting success, and it is compared by device
            // type with the request.
            val currentDevice = audioManager.communicationDevice
            val actuallySet = currentDevice?.type == deviceType
            Logger2.debug("setSpeakerOn ${speakerOn}: success = $success, actually set = $actuallySet, current device type = ${currentDevice?.type}")
            if (!actuallySet) {
                audioManager.isSpeakerphoneOn = speakerOn
                Logger2.info("setSpeakerOn ${speakerOn}: falling back to legacy API")
            }
        }

        // 检查最终设置是否成功
        val finalState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 the final state means speaker routing only, so a successful switch
            // to Bluetooth logs false.
            audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
        } else {
            audioManager.isSpeakerphoneOn
        }
        Logger2.debug("setSpeakerOn final state: $finalState")
    } catch (e: Exception) {
        Logger2.error("setSpeakerOn error: ${e.message}")
        // 发生异常时，使用传统API作为备选方案
        try {
            audioManager.isSpeakerphoneOn = speakerOn
            Logger2.info("setSpeakerOn fallback after error: $speakerOn")
        } catch (e: Exception) {
            Logger2.error("setSpeakerOn fallback error: ${e.message}")
        }
    }
}
