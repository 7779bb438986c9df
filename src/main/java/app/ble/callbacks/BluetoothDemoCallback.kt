/*
 * One function object, chosen by kind, logs a BLE event for BluetoothDemoPage, and two of the
 * kinds also update the page's views. Each log line is tagged with the page's tag. Kind 1 swaps
 * the connected and disconnected views, kind 2 clears the message input and its hint, and the
 * other kinds only log. Every branch returns Unit.
 */
package app.ble.callbacks

import ai.braw.aichat.ui.view.BluetoothDemoPage
import android.view.View
import ble.BleBoxAndEarphoneVersion
import ble.BleBoxEarphoneConnectStatus
import ble.BleBoxEarphoneElectricityData
import ble.BleResult
import ble.ConnectStatus
import ble.ConnectionState
import ble.TranslateModeChangeData
import app.logging2.Logger2
// kind selects which BLE event of the page this callback handles
class BluetoothDemoCallback(
    private val page: BluetoothDemoPage,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * p1 is cast to the type each branch expects, so a value of another type throws
     * ClassCastException; only kinds 3 and 5 accept null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                Logger2.log(page.tag, "bleErrorLiveData = " + p1 as BleResult)
                return Unit
            }
            1 -> {
                val status = p1 as ConnectStatus
                Logger2.log(page.tag, "connect stata changed. data = $status")
                // Any state but CONNECTED shows the disconnected view, and INVISIBLE rather than
                // GONE keeps the hidden view's layout space.
                if (status.connectStatus == ConnectionState.CONNECTED) {
                    page.binding.disconnectedView.visibility = View.INVISIBLE
                    page.binding.connectedView.visibility = View.VISIBLE
                } else {
                    page.binding.disconnectedView.visibility = View.VISIBLE
                    page.binding.connectedView.visibility = View.INVISIBLE
                }
                return Unit
            }
            2 -> {
                val key = p1 as String
                Logger2.log(page.tag, "onReceiveBleAckMessage, key:$key")
                // An acknowledgement clears both the typed text and the hint, and the key itself
                // is only logged.
                page.binding.messageInput.setText("")
                page.binding.messageInput.hint = ""
                return Unit
            }
            3 -> {
                // Only the value 1 picks the first label; null or any other value picks the
                // second.
                val integer = p1 as Int?
                Logger2.log(
                    page.tag,
                    "onGetBleBoxScreenStatus = " + if (integer != null && integer == 1) "亮屏状态" else "熄屏状态"
                )
                return Unit
            }
            4 -> {
                val it = p1 as BleBoxEarphoneElectricityData
                Logger2.log(page.tag, "onGetBleBoxAndEarElectricity = $it")
                return Unit
            }
            5 -> {
                val integer = p1 as Int?
                Logger2.log(page.tag, "onGetBleBoxLanguage = $integer")
                return Unit
            }
            6 -> {
                val boxText = p1 as TranslateModeChangeData
                Logger2.log(page.tag, "onGetEarphoneTranslateCommand = $boxText")
                return Unit
            }
            7 -> {
                val connectStatus = p1 as BleBoxEarphoneConnectStatus
                Logger2.log(page.tag, "onGetBleAndEarphoneConnectStatus = $connectStatus")
                return Unit
            }
            8 -> {
                val macAddress = p1 as String
                Logger2.log(page.tag, "onGetBleBoxMacAddress = $macAddress")
                return Unit
            }
            else -> {
                // Every kind outside 0 to 8 lands here and must carry a BleBoxAndEarphoneVersion.
                val version = p1 as BleBoxAndEarphoneVersion
                Logger2.log(page.tag, "version = $version")
                return Unit
            }
        }
    }
}
