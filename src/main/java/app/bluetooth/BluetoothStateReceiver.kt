/*
 * Listens to classic Bluetooth broadcasts for an earphone on behalf of a BluetoothHelper. Headset
 * and A2DP connection changes reach helper.callback as onConnected or onDisconnected with the
 * broadcast's device. The connecting and disconnecting states are only logged. Found devices whose
 * name is in BleDeviceHelper.deviceNames are logged, and an unbonded one is asked to bond while
 * BleDeviceHelper.listenerRef still holds a helper. Discovery start and bond changes are logged
 * only while the matching helper state field is set.
 */
package app.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.logging2.Logger2
import app.util.LogTags
import ble.BleDeviceHelper
import java.lang.ref.Reference

/**
 * The earphone's classic Bluetooth broadcasts for [helper]: headset/A2DP connection changes go to
 * its connect callback, discovery and bonding events are logged, and a bonded-less earphone found
 * while scanning is asked to bond (kind 0 of the shrinker-merged DispatchReceiver, moved here).
 */
class BluetoothStateReceiver(val helper: BluetoothHelper) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // intent is force-unwrapped, so a null intent throws NullPointerException before any
        // branch runs.
        when (intent!!.action) {
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                // The device is null when the extra is missing; the logs then print null and the
                // callbacks receive null.
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                Log.i("BluetoothHelper", "Headset STATE: " + intent.getIntExtra(
                    BluetoothProfile.EXTRA_STATE, BluetoothAdapter.STATE_DISCONNECTED))
                Log.i("BluetoothHelper", "BluetoothDevice: " + device?.name + ", " + device?.address)
                // A missing EXTRA_STATE reads as -1 here and matches no branch, so nothing is
                // called. The log line above defaults the same extra to STATE_DISCONNECTED
                // instead, so that case is logged as 0 but still ignored.
                when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                    // With no callback set, the safe call skips the notification.
                    BluetoothProfile.STATE_DISCONNECTED ->
                        (helper.callback)?.onDisconnected(device)
                    BluetoothProfile.STATE_CONNECTING -> {
                        if (helper.callback != null) {
                            val tag = LogTags.chars
                            Logger2.log("BLEDeviceHelper", "onConnecting")
                        }
                    }
                    BluetoothProfile.STATE_CONNECTED ->
                        (helper.callback)?.onConnected(device)
                    BluetoothProfile.STATE_DISCONNECTING -> {
                        if (helper.callback != null) {
                            val tag2 = LogTags.chars
                            Logger2.log("BLEDeviceHelper", "onDisConnecting")
                        }
                    }
                }
            }

            // Adapter-level connection changes are only logged; the helper's callback is not told.
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                val adapterDevice: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                Log.i("BluetoothHelper", "Adapter STATE: " + intent.getIntExtra(
                    BluetoothAdapter.EXTRA_CONNECTION_STATE, 0))
                Log.i("BluetoothHelper", "BluetoothDevice: " + adapterDevice?.name + ", " + adapterDevice?.address)
            }

            // Takes the same states as the headset branch, but each one first logs the A2DP
            // device's name. Both profiles can therefore report one earphone, and the callback may
            // hear onConnected twice.
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                val device2: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " disconnected")
                        (helper.callback)?.onDisconnected(device2)
                    }
                    BluetoothProfile.STATE_CONNECTING -> {
                        Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " connecting")
                        if (helper.callback != null) {
                            val tag3 = LogTags.chars
                            Logger2.log("BLEDeviceHelper", "onConnecting")
                        }
                    }
                    BluetoothProfile.STATE_CONNECTED -> {
                        Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " connected")
                        (helper.callback)?.onConnected(device2)
                    }
                    BluetoothProfile.STATE_DISCONNECTING -> {
                        Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " disconnecting")
                        if (helper.callback != null) {
                            val tag4 = LogTags.chars
                            Logger2.log("BLEDeviceHelper", "onDisConnecting")
                        }
                    }
                }
            }

            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                val extra = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val extra2 = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            }

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            }

            // Acts only while helper.connectionState is non-null, and device5 is force-unwrapped,
            // so a found broadcast without a device throws. A bonded device's name is stored in
            // BleDeviceHelper.lastText whether or not it is listed in deviceNames.
            BluetoothDevice.ACTION_FOUND -> {
                val device5: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                if (helper.connectionState != null) {
                    if (device5!!.bondState == BluetoothDevice.BOND_BONDED) {
                        val requiredPermissions = BleDeviceHelper.requiredPermissions
                        BleDeviceHelper.lastText = device5.name
                        if (BleDeviceHelper.deviceNames.contains(device5.name)) {
                            val tag5 = LogTags.chars
                            Logger2.log("BLEDeviceHelper", "onFindDevice has bond")
                        }
                    } else if (BleDeviceHelper.deviceNames.contains(device5.name)) {
                        val tag6 = LogTags.chars
                        Logger2.log("BLEDeviceHelper", "onFindDevice no bond")
                        val listener: Reference<*>? = BleDeviceHelper.listenerRef
                        if (listener != null && listener.get() as BluetoothHelper? != null) {
                            device5.createBond()
                        }
                    }
                }
            }

            // The scan start is logged only while helper.connectionState is set.
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                if (helper.connectionState != null) {
                    val tag7 = LogTags.chars
                    Logger2.log("BLEDeviceHelper", "onScanStart")
                }
            }

            // Bond changes are handled only when helper.errorState is non-null. device6 is
            // force-unwrapped, and only the BOND_BONDED state produces a log entry; other bond
            // states are read and passed over.
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val device6: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                if (helper.errorState != null) {
                    val requiredPermissions2 = BleDeviceHelper.requiredPermissions
                    if (device6!!.bondState == BluetoothDevice.BOND_BONDED) {
                        val tag8 = LogTags.chars
                        Logger2.log("BLEDeviceHelper", "headphones has bond")
                    } else {
                        device6.bondState
                    }
                }
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
            }
        }
    }
}
