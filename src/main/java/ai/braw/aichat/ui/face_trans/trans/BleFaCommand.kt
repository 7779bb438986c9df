package ai.braw.aichat.ui.face_trans.trans

import ble.BleDeviceHelper

/**
 * The "FA" command with one on/off byte ("01" on, "00" off), as the face translation screens send
 * it when the local output is not the phone.
 */
fun BleDeviceHelper.sendFaCommand(enabled: Boolean) {
    sendFaCommand(listOf(if (enabled) "01" else "00"))
}
