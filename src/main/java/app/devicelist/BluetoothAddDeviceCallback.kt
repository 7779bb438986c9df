/*
 * Handles results that reach the add-device screen. The constructor's type code chooses how the
 * untyped argument is cast and handled: 0 is a permission result, 1 a connection status, 2 a
 * rights-exchange response, 3 a single scan result, and any other code a BLE start result. Each
 * branch writes straight onto the activity (flags, found-device list, binding views), and most
 * also report an analytics event. The last branch starts discovery with a new type-3 instance, so
 * a successful start sends every scan result back through the scan branch.
 */
package app.devicelist

import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ExchangeBluetoothRightsResp
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.analytics.EventRouter
import ble.BleDeviceHelper
import ble.BleErrorData
import ble.ConnectStatus
import ble.ConnectionState
import extensions.getBleRealMacAddress
import app.network3.loadAssetsAndPhones
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "BluetoothAddDeviceActivity"

class BluetoothAddDeviceCallback(
    private val addBluetoothDeviceActivity: BluetoothAddDeviceActivity,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                // The cast has no null check, so a null argument throws. Scanning starts only when
                // permission is granted, but the event is tracked either way as success or fail.
                val granted = obj as Boolean
                if (granted == true) {
                    addBluetoothDeviceActivity.permissionsGranted = true
                    addBluetoothDeviceActivity.startScan()
                }
                EventRouter.instance.trackSimpleEvent("bluetooh_status",
                    mapOf("source" to "before",
                        "status" to if (granted) "success"
                        else "fail"))
            }

            1 -> {
                val status = obj as ConnectStatus
                Logger2.info(TAG, "connect stata changed. data = $status")
                // Only CONNECTED and DISCONNECTED refresh the view. CONNECTED also sets
                // bluetoothEnabled before the refresh, and any other state changes nothing here.
                when (status.connectStatus) {
                    ConnectionState.CONNECTED -> {
                        addBluetoothDeviceActivity.bluetoothEnabled = true
                        addBluetoothDeviceActivity.updateViewState()
                    }

                    ConnectionState.DISCONNECTED -> {
                        addBluetoothDeviceActivity.updateViewState()
                    }

                    else -> {}
                }
                // Any state other than CONNECTED is reported as fail, including states that left
                // the view untouched above.
                EventRouter.instance.trackSimpleEvent("bluetooh_ble_status",
                    mapOf("source" to "before",
                        "status" to if (status.connectStatus == ConnectionState.CONNECTED)
                            "success"
                        else "fail"))
            }

            2 -> {
                // This is a nullable cast, so a null response takes the failure path below, the
                // same as a response whose hasPurched is false.
                val rsp = obj as ExchangeBluetoothRightsResp?
                if (rsp != null && rsp.hasPurched) {
                    Logger2.info(TAG, "exchange right success")
                    val payType = rsp.payType
                    // Only payType 1 counts as credits. A null payType or any other value falls to
                    // the subscription branch.
                    if (payType != null && payType == 1) {
                        //credits
                        addBluetoothDeviceActivity.finish()
                        // The activity is finished before the next one starts, and the new screen
                        // gets the granted amount under the key amount.
                        val intent = Intent(addBluetoothDeviceActivity, EarphoneInfoActivity::class.java)
                        intent.putExtra("amount", rsp.amount)
                        addBluetoothDeviceActivity.startActivity(intent)
                        EventRouter.instance.trackSimpleEvent("benefit_res",
                            mapOf("Credits" to "Credits"))
                    } else {
                        //subscription
                        val binding = addBluetoothDeviceActivity.mBinding!!
                        // The subscription path keeps this activity open. It shows the rights
                        // panel, wires its button to click code 5 and hides the success panel.
                        binding.rightsInclude.root.visibility = View.VISIBLE
                        binding.rightsInclude.button.setOnClickListener(
                            BluetoothAddDeviceClickListener(addBluetoothDeviceActivity,
                                5
                            )
                        )
                        binding.successInclude.root.visibility = View.INVISIBLE
                        EventRouter.instance.trackSimpleEvent("benefit_res",
                            mapOf("Plan" to "Plan"))
                    }
                    // Both success paths reload assets and phones for the current user on an IO
                    // coroutine. The launch returns at once, and nothing here waits for or
                    // observes the result.
                    CoroutineScope(Dispatchers.IO).launch {
                        (addBluetoothDeviceActivity.mViewModel!!).commonService
                            .loadAssetsAndPhones(BaseApplication.getInstance().user, null)
                    }
                } else {
                    //buy earphone status fail
                    Logger2.info(TAG, "exchange right fail")
                    addBluetoothDeviceActivity.finish()
                    // On failure the earphone info screen still opens, with 0.0 as the amount
                    // extra.
                    val amount: Double? = 0.0
                    val intent = Intent(addBluetoothDeviceActivity, EarphoneInfoActivity::class.java)
                    intent.putExtra("amount", amount)
                    addBluetoothDeviceActivity.startActivity(intent)
                }
                // status shows only whether a response arrived, so a response with hasPurched
                // false is still reported as success. hasPurched and payType are sent as null when
                // there is no response.
                EventRouter.instance.trackSimpleEvent("benefi_req_res",
                    mapOf("status" to if (rsp != null) "success"
                    else "fail",
                        "hasPurched" to rsp?.hasPurched,
                        "payType" to rsp?.payType))
            }

            3 -> {
                val data = obj as ScanResult
                val binding = addBluetoothDeviceActivity.mBinding
                // Scan results are ignored unless the scan container is visible and auto-connect
                // is off.
                if (binding!!.scanInclude.scanContainer.visibility == View.VISIBLE && !(addBluetoothDeviceActivity.mViewModel!!).autoConnectEnabled) {
                    val bleMac: String = getBleRealMacAddress(data)
                    val scanDevices = addBluetoothDeviceActivity.foundDevices
                    // only add devices whose MAC address is not in the list yet
                    if (!TextUtils.isEmpty(bleMac) && scanDevices.firstOrNull {
                            getBleRealMacAddress((it as ScanResultHolder).scanResult) == (bleMac)
                        } == null) {
                        scanDevices.add(ScanResultHolder(data))
                    }
                    (addBluetoothDeviceActivity.adapter as BleDeviceAdapter).submitList(
                        scanDevices)
                }
            }

            else -> {
                // Any type other than 0 to 3 lands here as the result of starting BLE. On success,
                // discovery starts with the view model's auto-connect flag and a type-3 callback;
                // on failure, only the error message is logged.
                val error = obj as BleErrorData
                if (error.success) {
                    BleDeviceHelper.startDiscovery(
                        addBluetoothDeviceActivity.mViewModel!!.autoConnectEnabled,
                        callback = BluetoothAddDeviceCallback(addBluetoothDeviceActivity, 3)
                    )
                } else {
                    Logger2.error(TAG, "error = " + error.errorMessage)
                }
            }
        }
    }
}
