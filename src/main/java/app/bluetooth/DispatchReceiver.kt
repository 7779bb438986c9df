/*
 * Routes each broadcast to one of several handlers chosen by the kind fixed at construction,
 * casting the shared target to the type that kind expects. Kind 0 follows headset, A2DP, adapter,
 * discovery and bonding broadcasts for a BluetoothHelper, while kinds 1 and 2 hand the event to
 * NetworkMonitor or ChangeConfigCoroutine. Kind 3 turns battery and storage actions into
 * true/false state on a PagerCallback, and kind 4 updates a session's network flag and reconnects.
 * Kind 5 handles measurement trigger broadcasts, and every other kind starts a one-time sync, then
 * unregisters itself and clears target. registerConnectivityReceiver is the registration path that
 * this last branch undoes.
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
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.util.Log
import bi.ActivityCallRecordPersonInfoBinding
import app.util.LogTags
import app.logging2.Logger2
import com.google.android.gms.internal.measurement.na_2
import com.google.firebase.messaging.FirebaseMessaging
import dc.TriggerTask
import app.work.constraints.WorkLog
import app.session.init.SessionState
import hd.NetworkHolder
import ble.BleDeviceHelper
import java.lang.ref.Reference
import k6.ChangeConfigCoroutine
import l2.ProfileState
import mc.BatteryChargingConstraint
import mc.BatteryNotLowConstraint
import mc.HomeFragment
import mc.PagerCallback
import app.network2.NetworkMonitor
import uf.MeasurementRuntime
import uf.ProductType
import xi.ViewModelComponentBuilder

// One receiver type for several broadcasts; [kind] selects the behaviour and [target] holds the object it works on.
class DispatchReceiver(var target: Any?, val kind: Int) : BroadcastReceiver() {

    /**
     * The third argument is dropped, so this builds exactly the same receiver as the two-argument
     * constructor.
     */
    constructor(target: Any?, kind: Int, ignored: Int) : this(target, kind)

    /**
     * The target must be an ActivityCallRecordPersonInfoBinding, since its context is used for
     * registration and the cast throws otherwise; the matching unregister happens in the fallback
     * branch of onReceive.
     */
    fun registerConnectivityReceiver() {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (this.target as ActivityCallRecordPersonInfoBinding).context().registerReceiver(this, intentFilter)
    }

    /**
     * The kind never changes after construction, so each instance serves one family of broadcasts,
     * while target is re-cast on every call and can be nulled by the fallback branch.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            // Kind 0 requires a non-null intent; the nested when compares its action against the
            // platform Bluetooth action constants, and unmatched actions fall through silently.
            0 ->
                when (intent!!.action) {
                    BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                        // The device extra may be absent, which is why the name and address are
                        // read with safe calls.
                        val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        // The state is logged with STATE_DISCONNECTED as the default, but the
                        // switch below reads it with -1, so a missing extra is logged as
                        // disconnected yet reaches no callback.
                        Log.i("BluetoothHelper", "Headset STATE: " + intent.getIntExtra(
                            BluetoothProfile.EXTRA_STATE, BluetoothAdapter.STATE_DISCONNECTED))
                        Log.i("BluetoothHelper", "BluetoothDevice: " + device?.name + ", " + device?.address)
                        // Only the settled states reach the helper's callback; the connecting and
                        // disconnecting states are only logged, and only when a callback is set.
                        when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                            BluetoothProfile.STATE_DISCONNECTED ->
                                ((target as BluetoothHelper).callback)?.onDisconnected(device)
                            BluetoothProfile.STATE_CONNECTING -> {
                                if ((target as BluetoothHelper).callback != null) {
                                    val tag = LogTags.chars
                                    Logger2.log("BLEDeviceHelper", "onConnecting")
                                }
                            }
                            BluetoothProfile.STATE_CONNECTED ->
                                ((target as BluetoothHelper).callback)?.onConnected(device)
                            BluetoothProfile.STATE_DISCONNECTING -> {
                                if ((target as BluetoothHelper).callback != null) {
                                    val tag2 = LogTags.chars
                                    Logger2.log("BLEDeviceHelper", "onDisConnecting")
                                }
                            }
                        }
                    }

                    // An adapter-level connection change is logged only, with 0 as the default
                    // state, and the helper is not notified.
                    BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                        val adapterDevice: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        Log.i("BluetoothHelper", "Adapter STATE: " + intent.getIntExtra(
                            BluetoothAdapter.EXTRA_CONNECTION_STATE, 0))
                        Log.i("BluetoothHelper", "BluetoothDevice: " + adapterDevice?.name + ", " + adapterDevice?.address)
                    }

                    // Mirrors the headset branch for A2DP but also logs every transition with the
                    // device name; the callback still gets only connected and disconnected.
                    BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                        val device2: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                            BluetoothProfile.STATE_DISCONNECTED -> {
                                Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " disconnected")
                                ((target as BluetoothHelper).callback)?.onDisconnected(device2)
                            }
                            BluetoothProfile.STATE_CONNECTING -> {
                                Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " connecting")
                                if ((target as BluetoothHelper).callback != null) {
                                    val tag3 = LogTags.chars
                                    Logger2.log("BLEDeviceHelper", "onConnecting")
                                }
                            }
                            BluetoothProfile.STATE_CONNECTED -> {
                                Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " connected")
                                ((target as BluetoothHelper).callback)?.onConnected(device2)
                            }
                            BluetoothProfile.STATE_DISCONNECTING -> {
                                Log.i("BluetoothHelper", "A2dp device: " + device2?.name + " disconnecting")
                                if ((target as BluetoothHelper).callback != null) {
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

                    // Discovery results are handled only while the helper has a connectionState. A
                    // bonded device has its name stored in BleDeviceHelper.lastText. An unbonded
                    // device whose name is in deviceNames triggers a bond request.
                    BluetoothDevice.ACTION_FOUND -> {
                        val device5: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        if ((target as BluetoothHelper).connectionState != null) {
                            // The device extra is required here; the non-null assertion throws if
                            // a found broadcast arrives without one.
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
                                // The reference can be cleared at any time, so bonding starts only
                                // when both the reference and the object it holds are still
                                // non-null.
                                val listener: Reference<*>? = BleDeviceHelper.listener
                                if (listener != null && listener.get() as BluetoothHelper? != null) {
                                    device5.createBond()
                                }
                            }
                        }
                    }

                    // Start of discovery is logged only while the helper has a connectionState.
                    BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                        if ((target as BluetoothHelper).connectionState != null) {
                            val tag7 = LogTags.chars
                            Logger2.log("BLEDeviceHelper", "onScanStart")
                        }
                    }

                    // Bond changes are checked only while the helper has an errorState, and only
                    // the bonded outcome is logged.
                    BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                        val device6: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        if ((target as BluetoothHelper).errorState != null) {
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
                        val state2: ProfileState? = (target as BluetoothHelper).connectionState
                    }
                }

            // Kind 1 passes the raw context and intent through unchanged, leaving all checks to
            // NetworkMonitor.
            1 ->
                (target as NetworkMonitor).handleActions(context, intent)

            // Kind 2 ignores the intent entirely and just signals the change.
            2 ->
                (target as ChangeConfigCoroutine).onChanged()

            // The tracker type selects which pair of actions counts: 0 for charging, 1 for
            // battery-not-low, and any other value for storage.
            3 ->
                when ((target as PagerCallback).constraintTrackerType) {
                    0 -> {
                        // A missing action returns before logging, so only broadcasts that carry
                        // an action are recorded.
                        val action4 = intent!!.action ?: return

                        WorkLog.instance().debug(BatteryChargingConstraint.TAG, "Received $action4")
                        // Example: ACTION_POWER_CONNECTED or BatteryManager.ACTION_CHARGING sets
                        // true, their counterparts set false, and any other action is logged but
                        // leaves the state unchanged.
                        when (action4) {
                            Intent.ACTION_POWER_CONNECTED -> {
                                (target as PagerCallback).setState(true)
                                return
                            }
                            Intent.ACTION_POWER_DISCONNECTED -> {
                                (target as PagerCallback).setState(false)
                                return
                            }
                            BatteryManager.ACTION_CHARGING -> {
                                (target as PagerCallback).setState(true)
                                return
                            }

                            BatteryManager.ACTION_DISCHARGING -> {
                                (target as PagerCallback).setState(false)
                                return
                            }
                            else -> return
                        }

                    }

                    1 -> {
                        // The null check is repeated in the when subject below because
                        // intent.action is read again after logging.
                        if (intent!!.action == null) return
                        val logger3 = WorkLog.instance()
                        logger3.debug(BatteryNotLowConstraint.TAG, "Received ${intent.action}")
                        // Battery low maps to false and battery okay maps to true; other actions
                        // change nothing.
                        when (intent.action ?: return) {
                            Intent.ACTION_BATTERY_LOW -> (target as PagerCallback).setState(false)

                            Intent.ACTION_BATTERY_OKAY -> (target as PagerCallback).setState(true)

                            else -> {}
                        }
                    }

                    else -> {
                        if (intent!!.action == null) return
                        val logger2 = WorkLog.instance()
                        logger2.debug(HomeFragment.TAG, "Received ${intent.action}")
                        // Storage OK maps to true and storage low maps to false; other actions are
                        // logged and ignored.
                        when (intent.action ?: return) {
                            Intent.ACTION_DEVICE_STORAGE_OK -> (target as PagerCallback).setState(true)

                            Intent.ACTION_DEVICE_STORAGE_LOW -> (target as PagerCallback).setState(false)

                            else -> {}
                        }
                    }
                }

            // Kind 4 reacts only to the legacy connectivity action and asks ConnectivityManager
            // for the active network each time, without reading intent extras.
            4 ->
                if (ConnectivityManager.CONNECTIVITY_ACTION == intent!!.action) {
                    val info: NetworkInfo? = (context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    // A network that is still connecting already counts as available.
                    if (info != null && info.isConnectedOrConnecting) {
                        // With no listener set, the broadcast has no effect in either case.
                        val holder = (target as ViewModelComponentBuilder).listener as NetworkHolder?
                        if (holder != null) {
                            val controller = holder.controller
                            controller.logger.debug("AndroidNetworkListener, onNetworkAvailable.")
                            (controller.session as SessionState).networkUnavailable = false
                            controller.reconnect()
                        }
                    } else {
                        // When no usable network is found, the flag is set but nothing is closed
                        // or retried here.
                        val holder = (target as ViewModelComponentBuilder).listener as NetworkHolder?
                        if (holder != null) {
                            val controller = holder.controller
                            controller.logger.debug("AndroidNetworkListener, onNetworkUnavailable.")
                            (controller.session as SessionState).networkUnavailable = true
                        }
                    }
                }

            // Null intents, null actions and unknown actions each produce an error log entry;
            // checkInitialized is called on every logger or runner before it is used.
            5 ->
                if (intent == null) {
                    val logger9 = (target as MeasurementRuntime).logger
                    MeasurementRuntime.checkInitialized(logger9)
                    logger9.errorLog.log("App receiver called with null intent")
                } else {
                    val action2 = intent.action
                    if (action2 == null) {
                        val logger8 = (target as MeasurementRuntime).logger
                        MeasurementRuntime.checkInitialized(logger8)
                        logger8.errorLog.log("App receiver called with null action")
                    } else if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE" == action2) {
                        val serviceImpl2 = target as MeasurementRuntime
                        na_2.a()
                        if (serviceImpl2.config.isEnabled(null, ProductType.TRIGGERS_ENABLED)) {
                            val logger7 = serviceImpl2.logger
                            MeasurementRuntime.checkInitialized(logger7)
                            logger7.infoLog.log("App receiver notified triggers are available")
                            val taskRunner = serviceImpl2.taskRunner
                            MeasurementRuntime.checkInitialized(taskRunner)
                            // The task is posted to the runner instead of running on the
                            // receiver's thread.
                            taskRunner.post(TriggerTask(serviceImpl2, 5))
                        }
                    } else {
                        val logger6 = (target as MeasurementRuntime).logger
                        MeasurementRuntime.checkInitialized(logger6)
                        logger6.errorLog.log("App receiver called with unknown action")
                    }
                }

            else ->
                if ((target as ActivityCallRecordPersonInfoBinding?)?.shouldSync() == true) {
                    // The safe cast lets a nulled target yield false here, so after the first sync
                    // any further broadcast does nothing.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // Passes the binding and 0L to FirebaseMessaging.b before the receiver
                    // detaches.
                    FirebaseMessaging.b(target as ActivityCallRecordPersonInfoBinding, 0L)
                    (target as ActivityCallRecordPersonInfoBinding).context().unregisterReceiver(this)
                    target = null
                }
        }
    }
}
