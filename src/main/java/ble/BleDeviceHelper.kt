/*
 * A singleton that holds the app's Bluetooth state as LiveData and turns app actions into framed
 * commands for the earphone box over BLE. initBluetooth runs once: it builds a BluetoothHelper,
 * requests the A2DP and headset profile proxies, registers a receiver for bond, adapter,
 * discovery, ACL and profile connection broadcasts, and wires the shared listeners into it.
 * startDiscovery starts a BLE scan through BleManager. Scan results pass through connectBleDevice,
 * which filters them, and then connectBleDevice2, which resets the GATT state and posts a delayed
 * connect task with a timeout. Every command method builds a list of hex byte strings and ends in
 * sendMessage2, which frames the list and queues it on BleManager.gattCallback, but only while
 * connectionStatusData reads CONNECTED.
 */
package ble

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.DialogInfo
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.bluetooth.BluetoothHelper
import com.aiphone.secondphonenumber.R
import java.lang.ref.WeakReference
import java.util.Locale
import permissions.PermissionRequester
import permissions.PermissionResult
import app.misc.callbacks.BleTaskRunnable
import app.logging2.Logger2
import extensions.getBleRealMacAddress
/**
 * Lint's missing-permission check is off for the whole object, so the Bluetooth calls here get no
 * compile-time permission check; requestPermissionsThen is where the runtime permissions are
 * requested.
 */
@SuppressLint("MissingPermission")
object BleDeviceHelper {

    /**
     * Set on the first initBluetooth call and never cleared, so later calls return at once.
     */
    private var initialized = false

    /**
     * A mutable list: requestPermissionsThen appends the Android 12+ scan and connect permissions
     * to it and removes duplicates in place, so it keeps them after the first call.
     */
    @JvmField
    val requiredPermissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Null until initBluetooth runs, then a weak reference to the helper it built.
     */
    var listenerRef: WeakReference<BluetoothHelper>? = null
    /**
     * Compared with the advertised name in connectBleDevice, together with supportDeviceName
     * below.
     */
    val deviceNames = listOf("Example Pod P1", "Example Pod PO1")
    val supportDeviceName = listOf("Example Pod P1 Case", "Example Pod PO1 Case")
    /** The languages the earphone can speak and show; the same list as supportedLanguages. */
    val supportedSpeakLangs: List<String> get() = supportedLanguages

    /**
     * sendAsrText lowercases its language before comparing, so these tags match there as
     * lowercase, e.g. "zh-cn".
     */
    val supportedLanguages = listOf("en-US", "pt-BR","pt-PT","es-ES", "fr-FR", "fr-CA", "ja-JP", "zh-CN","zh-TW", "yue-CN" ,"ko-KR" ,"ru-RU" , "ar-AE" )

    @JvmField
    @get:JvmStatic
    val connectionStatusData = MutableLiveData(ConnectStatus())
    @JvmField
    val connectedData = MutableLiveData(false)

    /** The last translation-mode change the earphone reported (ble.TranslateModeChangeData). */
    val translateModeChangeData = MutableLiveData<TranslateModeChangeData>()
    val scanResultData = MutableLiveData<ScanResult>()
    val addressData = MutableLiveData<String>("")
    val messageErrorData = MutableLiveData<BleResult>()
    val discoveringData = MutableLiveData(BleBoxEarphoneElectricityData(-1, -1, -1))
    val bondStateData = MutableLiveData(0)
    val deviceData = MutableLiveData(BleBoxEarphoneConnectStatus(0, 0))
    @JvmField
    val pairingData = MutableLiveData("")
    val signalData = MutableLiveData(0)
    val errorData = MutableLiveData(BleBoxAndEarphoneVersion(VersionData(0, 0, 0), VersionData(0, 0, 0)))

    /**
     * Code and message pairs; sendMessage2 posts notConnectedError to messageErrorData when no
     * device is connected.
     */
    val notConnectedError = Pair(-1, "ble disconnected")
    val formatError = Pair(-2, "ble response message format error")

    /**
     * Main-thread handler; sendCommand0F posts its follow-up task here.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set to true by GattServiceDiscoveryHandler on every successful service discovery, whether or
     * not pendingConfig is set.
     */
    val connectionStatus: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val bleManager: BleManager by lazy { BleManager.instance }

    var lastText = ""

    /**
     * initBluetooth hands btScanListener, btBondListener and btConnectListener to the helper as
     * connectionState, errorState and callback.
     */
    val btScanListener = app.listeners.ConnectedDevicesListener(0, 0)


    val btBondListener = app.listeners.ConnectedDevicesListener(3, 0)


    val btConnectListener = app.listeners.ConnectedDevicesListener(0, 0)

    /**
     * Stored as BleManager.pendingConfig by startDiscovery, and GattServiceDiscoveryHandler only
     * updates connectionStatusData while that field is non-null.
     */
    val bleConnectListener = app.listeners.ConnectedDevicesListener(0, 0)

    @JvmStatic
    fun initBluetooth() {
        if (this.initialized) {
            return
        }
        this.initialized = true
        val helper = BluetoothHelper()
        this.listenerRef = WeakReference(helper)
        val instance = BaseApplication.instance
        val applicationContext = instance.applicationContext
        helper.context = applicationContext
        val systemService = applicationContext.getSystemService("bluetooth")
        val bluetoothManager = systemService as BluetoothManager
        val adapter = bluetoothManager.adapter
        helper.adapter = adapter

        helper.a2dpConnected = false
        helper.headsetConnected = false

        // Profile 2 is A2DP and 1 is HEADSET; the proxies arrive later through proxyListener, and
        // both requests are skipped when the device has no Bluetooth adapter.
        val proxyListener = helper.proxyListener
        if (adapter != null) {
            adapter.getProfileProxy(helper.context, proxyListener, 2)
        }
        val helperAdapter = helper.adapter
        if (helperAdapter != null) {
            helperAdapter.getProfileProxy(helper.context, proxyListener, 1)
        }
        // The receiver is registered with the application context, so it is not tied to any
        // activity's lifetime.
        if (helper.stateFilter == null) {
            val context = helper.context!!
            if (helper.stateFilter == null) {
                val stateFilter = IntentFilter()
                helper.stateFilter = stateFilter
                stateFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
                stateFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
                stateFilter.addAction("android.bluetooth.device.action.FOUND")
                stateFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED")
                stateFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
                stateFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
                stateFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED")
                stateFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
                stateFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")
                stateFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
                stateFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
            }
            val filter = helper.stateFilter!!
            context.registerReceiver(helper.stateReceiver, filter)
        }
        val scanListener = btScanListener
        helper.connectionState = scanListener
        val bondListener = btBondListener
        helper.errorState = bondListener
        val connectListener = btConnectListener
        helper.callback = connectListener
        if (helper.initialized) {
            return
        }
        helper.initialized = true
        // Builds a snapshot only when both profiles already count as connected. Devices the
        // headset proxy shares with A2DP are skipped, so A2DP [X] plus headset [X, Y] reports [X,
        // Y].
        if (helper.a2dpConnected && helper.headsetConnected) {
            val list = ArrayList<BluetoothDevice>()
            val a2dp = helper.a2dpProxy
            if (a2dp != null) {
                val connectedDevices = a2dp.connectedDevices
                if (connectedDevices != null && connectedDevices.size > 0) {
                    list.addAll(connectedDevices)
                }
            }
            val headset = helper.headsetProxy
            if (headset != null) {
                val connectedDevices = headset.connectedDevices
                if (connectedDevices != null && connectedDevices.size > 0) {
                    list.addAll(connectedDevices.filter { it !in list })
                }
            }
            val listener = helper.callback
            if (listener != null) {
                (listener as app.listeners.ConnectedDevicesListener).onConnectedDevices(list)
            }
            // Clears the flag after reporting, so the snapshot can be taken again.
            helper.initialized = false
        }
    }

    /**
     * Connects a scanned device only when it is the earphone or its case: it advertises one of their names
     * (deviceNames, supportDeviceName) and its real MAC (manufacturer data 1494); other devices are passed over.
     */
    fun connectBleDevice(scanResult: ScanResult) {
        // Prefers the name in the advertisement and falls back to the device's own name when the
        // scan record has none.
        val name = scanResult.scanRecord?.deviceName ?: scanResult.device.name
        if ((deviceNames.contains(name) || supportDeviceName.contains(name)) && getBleRealMacAddress(scanResult).isNotEmpty()) {
            connectBleDevice2(scanResult)
        }
    }

    fun connectBleDevice2(scanResult: ScanResult) {
        // A device that is already connected makes any new scan result a no-op.
        if (connectionStatusData.value!!.connectStatus == ConnectionState.CONNECTED) {
            Logger2.debug("BLEDeviceHelper", "has connected ble device")
            return
        }
        val instance = BaseApplication.instance
        // While an attempt is in progress, the new result is only logged and dropped, not queued.
        if (BleManager.isConnecting) {
            Logger2.debug("BLEManager", "connectBleDevice()-->isConnectIng = true")
        } else {
            val handler = BleManager.mainHandler
            val timeoutRunnable = BleManager.connectTimeoutRunnable
            // Cancels the connect and discovery timeouts left from an earlier attempt, so they
            // cannot fire during this one.
            handler.removeCallbacks(timeoutRunnable)
            handler.removeCallbacks(BleManager.discoveryTimeoutRunnable)
            val gatt = BleManager.gatt
            if (gatt != null) {
                // Releases the previous GATT handle; a failure here is only logged, so the new
                // attempt still goes ahead.
                try {
                    gatt.disconnect()
                    gatt.close()
                } catch (e: Exception) {
                    val args = arrayOfNulls<Any>(2)
                    args[0] = "BLEManager"
                    args[1] = "clearBluetoothState error: ${e.message}"
                    Logger2.debug(*args)
                }
            }
            BleManager.gatt = null
            BleManager.txCharacteristic = null
            BleManager.rxCharacteristic = null
            // isConnecting stays true until GattServiceDiscoveryHandler clears it on success, and
            // until then it blocks further connects and requestPermissionsThen.
            BleManager.autoConnect = true
            BleManager.isConnecting = true
            BleManager.lastScanResult = scanResult
            Logger2.info(
                "BLEManager",
                "开始准备连接：${scanResult.device.name}-->${scanResult.device.address}"
            )
            val currentGatt = BleManager.gatt
            currentGatt?.close()
            BleManager.gatt = null
            // Waits 500 ms before connecting below Android 13 (API 33) and 100 ms from Android 13
            // on.
            val delay: Long = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) 500 else 100
            handler.postDelayed(BleConnectTask(scanResult, instance), delay)
            // The timeout counts from now, not from when the connect task runs; a successful
            // discovery removes it.
            handler.postDelayed(timeoutRunnable, 15000L)
        }
    }

    @JvmStatic
    fun requestPermissionsThen(context: Context, callback: (BleErrorData) -> Unit) {
        // Returns without calling the callback while a connection attempt is running.
        if (BleManager.isConnecting) {
            return
        }
        val resultHandler = BleAvailabilityCheckCallback(context, callback)
        val permissions = requiredPermissions
        // Android 12 (API 31) and up need the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // permissions as well as location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        // toSet keeps first-seen order, so repeated calls leave the list as the two location
        // permissions followed by the two Bluetooth ones, with no duplicates.
        val distinctPermissions = permissions.toSet().toList()
        permissions.clear()
        permissions.addAll(distinctPermissions)
        val topContext = BaseApplication.instance.activityStack.peek() as Context
        val permissionArray = permissions.toTypedArray()
        // Starts as true only for a non-empty array, then becomes false at the first permission
        // not granted.
        var granted = permissionArray.isNotEmpty()
        for (permission in permissionArray) {
            if (topContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false
                break
            }
        }
        if (granted) {
            // When everything is already granted, the handler gets ALL_GRANTED at once and no
            // dialog is shown.
            resultHandler.invoke(PermissionResult.ALL_GRANTED, null)
            return
        }
        val dialogContext = BaseApplication.instance.activityStack.peek() as Context
        val requestedPermissions = permissions.toTypedArray()
        val dialogInfo = DialogInfo(
            BaseApplication.instance.getString(R.string.bluetooth_permission_required),
            R.drawable.img_permission_bluetooth,
            BaseApplication.instance.getString(R.string.bluetooth_permission_required_info)
        )
        // Otherwise shows the Bluetooth permission dialog and requests the permissions;
        // PermissionResultForwarder passes the outcome on to resultHandler.
        PermissionRequester.request(
            dialogContext, PermissionInfo(
                requestedPermissions,
                dialogInfo), PermissionResultForwarder(resultHandler))
    }


    /** Turns the box's speech recognition (AI) on or off: the switch command. */
    fun setAI(enabled: Boolean) {
        sendSwitchCommand(enabled)
    }

    /** Turns the box's speech recognition on or off (the same switch command as setAI). */
    fun setAsrEnabled(enabled: Boolean) {
        sendSwitchCommand(enabled)
    }

    @JvmStatic
    fun sendSwitchCommand(enabled: Boolean) {
        val list = mutableListOf("01")
        if (enabled) {
            list.add("01")
        } else {
            list.add("00")
        }
        sendMessage2(list)
    }

    @JvmStatic
    fun sendModeCommand(mode: String) {
        val list = mutableListOf("03")
        list.add(mode)
        sendMessage2(list)
    }

    fun sendCommand08() {
        val list = mutableListOf("08")
        list.add("01")
        sendMessage2(list)
    }

    /** The connect sequence of app.devicelist.EarphoneStateObserver (kind 1): the same three sends as EarphoneInfoActivity's connection observer. */
    fun sendCommands(list: List<String>) = sendFaCommand(list)

    /**
     * Frames and sends the list as given, with no "FA" prefix, unlike sendCommands.
     */
    fun sendCommandSequence(list: List<String>) = sendMessage2(list)

    fun flushCommands() = sendCommand08()

    fun sendCommand07() {
        val list = mutableListOf("07")
        list.add("01")
        sendMessage2(list)
    }

    @JvmStatic
    fun sendCommand0F() {
        if (connectionStatusData.value!!.connectStatus != ConnectionState.CONNECTED) {
            Logger2.debug("BLEDeviceHelper", "current not connect any ble device")
        }
        sendMessage2(listOf("0F", "01"))
        // Sends even when the check above finds no connection, in which case sendMessage2 posts
        // the not-connected error; BleTaskRunnable(2) then runs on the main thread 300 ms later.
        mainHandler.postDelayed(BleTaskRunnable(2), 300L)
    }

    @JvmStatic
    fun sendFaCommand(list: List<String>) {
        val list1 = mutableListOf("FA")
        list1.addAll(list)
        sendMessage2(list1)
    }

    @JvmStatic
    fun sendAsrText(text: String, language: String?) {
        val list = mutableListOf("02")
        val length = text.length
        val lowerLanguage = language?.lowercase(Locale.ROOT)
        // Texts up to this many characters get a leading line break
        val maxLength = when (lowerLanguage) {
            "yue-cn", "ja-jp", "ko-kr", "zh-cn", "zh-tw" -> 23
            "ar-ae" -> 47
            "ru-ru" -> 38
            else -> 41
        }
        // For example, "hello" in en-US is 5 characters, at most 41, so "\nhello" is sent.
        val content = if (length <= maxLength) "\n$text" else text
        val bytes = content.toByteArray(Charsets.UTF_8)
        val byteLength = bytes.size
        // The payload cap in UTF-8 bytes; the loops below only ever lower this count.
        var byteCount = 102
        // Keep only the last 102 bytes of longer texts
        val payload = if (byteLength <= 102) content else {
            var tail = ""
            // The window shrinks one byte at a time until it starts on a character boundary. For a
            // 150-byte text, the first try takes bytes 48 to 149.
            while (byteCount > 0 && (bytes[bytes.size - byteCount].toInt() and 0xC0) == 0x80) {
                byteCount--
            }
            // The String constructor that takes a Charset replaces malformed bytes instead of
            // throwing, so this usually succeeds on the first try; the catch shrinks the window by
            // one byte otherwise.
            while (byteCount > 0) {
                try {
                    tail = String(bytes, bytes.size - byteCount, byteCount, Charsets.UTF_8)
                    break
                } catch (e: Exception) {
                    byteCount--
                }
            }
            tail
        }
        val asBytes = payload.toByteArray(Charsets.UTF_8)
        // %02X on a Byte prints the unsigned value, so a byte of -28 becomes "E4".
        val hexString = asBytes.joinToString(" ") { "%02X".format(it) }
        // Each payload byte becomes its own list item, so the frame's item count covers them:
        // "\nhi" gives ["02", "0A", "68", "69"].
        val fragments = hexString.split(" ")
        for (fragment in fragments) {
            list.add(fragment)
        }
        Logger2.info("BLEDeviceHelper", "asr content = $text")
        sendMessage2(list)
    }

    @JvmStatic
    fun sendMessage2(list: List<String>) {
        // When not connected, the error goes to messageErrorData and nothing is queued.
        if (connectionStatusData.value!!.connectStatus != ConnectionState.CONNECTED) {
            messageErrorData.value = BleResult(notConnectedError.first, notConnectedError.second)
            return
        }
        if (list.isEmpty()) {
            Logger2.info("BLEDeviceHelper", "send message can not be empty")
            return
        }
        require(!list.isNullOrEmpty()) { "param can not be null or empty!" }
        // Frame: "FF", item count as hex, then the items
        val stringBuilder = StringBuilder("FF")
        // The count is the number of items, not bytes. sendAsrText sends at most 1 + 102 = 103
        // items, so its count is at most "67".
        stringBuilder.append("%02X".format(list.size))
        for (item in list) {
            stringBuilder.append(item)
        }
        val message = stringBuilder.toString()
        // Without a write characteristic or GATT handle, the frame is only logged and dropped.
        if (BleManager.rxCharacteristic == null) {
            Log.e("BLEManager", "sendMessage(byte[])-->writeGattCharacteristic == null")
        } else if (BleManager.gatt == null) {
            Log.e("BLEManager", "sendMessage(byte[])-->mBluetoothGatt == null")
        } else {
            val queue = BleManager.gattCallback
            queue.messages.add(message)
            // While a write is in flight, the frame only waits in the queue; sendNext is called
            // only when nothing is being sent.
            if (!BleManager.isSending) {
                queue.sendNext()
            }
        }
    }

    fun startDiscovery(autoConnect: Boolean = true, enabled: Boolean = true, timeoutMillis: Long = 360000L, callback: ((ScanResult) -> Unit)? = null) {
        val adapter = BleManager.bluetoothAdapter
        if (adapter != null) {
            // A scan that is already running is stopped before the new one starts.
            if (adapter.isDiscovering) {
                BleManager.stopDiscoveryDevice()
            }
        }
        BleManager.autoConnect = autoConnect
        // Set before the adapter check, so the status stays CONNECTTING when there is no adapter.
        connectionStatusData.value = ConnectStatus(ConnectionState.CONNECTTING)
        val handler = BleCallbackHandler(0, callback, enabled)
        val listener = bleConnectListener
        val scanAdapter = BleManager.bluetoothAdapter
        if (scanAdapter == null) {
            Logger2.debug("BLEManager", "startDiscoveryDevice-->bluetooth4Adapter == null")
        } else {
            BleManager.bleCallback = handler
            BleManager.pendingConfig = listener
            BleManager.enabled = enabled
            val bluetoothLeScanner = scanAdapter.bluetoothLeScanner
            if (bluetoothLeScanner != null) {
                // With null filters every advertising device is reported to
                // BleManager.scanCallback.
                bluetoothLeScanner.startScan(null, BleManager.scanSettings, BleManager.scanCallback)
            }
            // With timeoutMillis at 0 or below no stop is scheduled; the default 360000 ms stops
            // the scan after six minutes.
            if (timeoutMillis > 0) {
                BleManager.mainHandler.postDelayed(BleManager.stopScanRunnable, timeoutMillis)
            }
        }
    }

}
