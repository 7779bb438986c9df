/*
 * Turns a Bluetooth permission result into a BLE availability report for a callback. invoke
 * receives the (result, denied permissions) pair, target supplies the Context, and extra is the
 * (BleErrorData) -> Unit callback. Only ALL_GRANTED goes on to look up the BluetoothManager, store
 * its adapter in BleManager.bluetoothAdapter and check whether the adapter is enabled. When extra
 * is null, every outcome is dropped without a report.
 */
package ble

import android.bluetooth.BluetoothManager
import android.content.Context
import ble.BleDeviceHelper
import ble.BleErrorData
import ble.BleManager
import permissions.PermissionResult
import app.logging2.Logger2
import kotlin.jvm.internal.Lambda

/**
 * Bluetooth permission result turned into a BLE availability code for the callback (extra):
 * -6 denied, -5 no BLE, -7 Bluetooth off, 0 ready
 * (kind 2 of the shrinker-merged app.aicall.ui.CallbackHandler, moved here).
 */
class BleAvailabilityCheckCallback(target: Any?, extra: Any?) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    /**
     * Cast to Context only when the result is ALL_GRANTED, so it must be a Context in that case.
     */
    val target: Any? = target;
    /**
     * Cast to a nullable (BleErrorData) -> Unit at each report, so exactly one report is sent per
     * invoke when it is set.
     */
    val extra: Any? = extra;

    /**
     * p1 must be a PermissionResult, or the cast throws; the method always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
                val result = p1 as PermissionResult
                val retDeniedPermissions = p2 as ArrayList<*>?
                if (result == PermissionResult.ALL_GRANTED) {
                    val context = target as Context
                    // "bluetooth" is the value of Context.BLUETOOTH_SERVICE; the safe cast below
                    // yields null if another type comes back.
                    val systemService = context.getSystemService("bluetooth")
                    val manager = systemService as? BluetoothManager
                    // The null check also stores the adapter in BleDeviceHelper.bluetoothAdapter,
                    // and the branch below reads it back from there.
                    if (manager == null ||
                        manager.adapter.also { BleManager.bluetoothAdapter = it } == null
                    ) {
                        Logger2.info(
                            "BLEDeviceHelper",
                            "\u8be5\u8bbe\u5907\u4e0d\u652f\u6301\u4f4e\u529f\u8017\u84dd\u7259"
                        )
                        (extra as ((BleErrorData) -> Unit)?)?.invoke(
                            BleErrorData(-5, "the device not support BLE Bluetooth", false)
                        )
                    } else {
                        Logger2.info("BLEManager", "\u8be5\u8bbe\u5907\u652f\u6301\u84dd\u72594.0")
                        // Reads back the adapter the condition above just stored.
                        val adapter = BleManager.bluetoothAdapter
                        // Example: a present but disabled adapter reports code -7 with false; an
                        // enabled one reports code 0 with "" and true.
                        if (adapter == null || !adapter.isEnabled) {
                            (extra as ((BleErrorData) -> Unit)?)?.invoke(
                                BleErrorData(-7, "need open bluetooth first", false)
                            )
                        } else {
                            (extra as ((BleErrorData) -> Unit)?)?.invoke(
                                BleErrorData(0, "", true)
                            )
                        }
                    }
                } else {
                    (extra as ((BleErrorData) -> Unit)?)?.invoke(
                        BleErrorData(
                            -6,
                            "permission not granted",
                            false
                        )
                    )
                }
        return Unit
    }
}
