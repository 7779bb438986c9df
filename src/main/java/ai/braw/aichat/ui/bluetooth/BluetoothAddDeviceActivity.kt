/*
 * Screen that walks the user through turning on Bluetooth, granting permissions and connecting
 * earphones, showing one of three included layouts: guide, scan or success. Connection updates
 * come from BleDeviceHelper's shared LiveData and from the view model's connectState, each routed
 * to a BluetoothStateCallback with its own index. startScan and updateViewState pick the visible
 * layout from the permissionsGranted and bluetoothEnabled flags, so those flags must be current
 * before either is called. When the screen is opened with isNeedOpenMain set, finishing it also
 * opens the main tab.
 */
package ai.braw.aichat.ui.bluetooth


import ai.braw.common.widget.setOnBackClickListener
import app.analytics.EventRouter
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ble.BleDeviceHelper
import ble.ConnectStatus as ConnectionStatus
import app.devicelist.BleDeviceAdapter
import app.devicelist.BluetoothAddDeviceClickListener
import app.devicelist.BluetoothAddDeviceCallback as BluetoothStateCallback
import app.callrecord.FunctionObserver
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.BluetoothAddDeviceBaseBinding
import listeners.BackClickListener
import app.info.IAppModule
import unnamed.AppFeatureBridge
import unnamed.loadService

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class BluetoothAddDeviceActivity :
    Hilt_BluetoothAddDeviceActivity<AddBluetoothDeviceViewModel, BluetoothAddDeviceBaseBinding>() {
    /**
     * Read from the isNeedOpenMain extra in initView, and it decides both the tracked source value
     * and whether finish opens the main tab.
     */
    var openMainOnFinish: Boolean = false
    /**
     * Emptied on every onResume, so returning to the screen starts without stale results.
     */
    val foundDevices = arrayListOf<Any>()
    var permissionsGranted = false
    var bluetoothEnabled = false
    val adapter by lazy { BleDeviceAdapter() }

    init {
        Handler(Looper.getMainLooper())
    }

    /**
     * Registered as a property so that registration happens before the activity starts, as the
     * result API requires. Only an OK result from the system enable request refreshes the view.
     */
    val bluetoothLauncher =
        registerForActivityResult(PassThroughIntentContract()) { p0 ->
            if (p0.resultCode == RESULT_OK) {
                updateViewState()
            }
        }

    override fun initObserver() {
        with(BleDeviceHelper) {
            // Reset before observing, so the status observer first receives this fresh value
            // rather than whatever the shared helper still holds.
            connectionStatusData.value = ConnectionStatus(null, 3)
            connectedData.observe(
                this@BluetoothAddDeviceActivity,
                FunctionObserver(25, BluetoothStateCallback(this@BluetoothAddDeviceActivity, 0))
            )
            connectionStatusData.observe(
                this@BluetoothAddDeviceActivity,
                FunctionObserver(25, BluetoothStateCallback(this@BluetoothAddDeviceActivity, 1))
            )
        }
        mViewModel.connectState.observe(this, FunctionObserver(25, BluetoothStateCallback(this, 2)))
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun layoutId(): Int {
        return R.layout.layout_bluetooth_add_device
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            openMainOnFinish = bundle!!.getBoolean("isNeedOpenMain")
        }
        mBinding.titleBar.setOnBackClickListener(BackClickListener(this, 13))
        // The device list appears only when auto-connect is off and stays hidden when it is on.
        if (!mViewModel.autoConnectEnabled) {
            mBinding.scanInclude.deviceList.visibility = View.VISIBLE
        } else {
            mBinding.scanInclude.deviceList.visibility = View.GONE
        }
        mBinding.successInclude.confirmButton.setOnClickListener(BluetoothAddDeviceClickListener(this, 0))
        mBinding.scanInclude.rescanButton.setOnClickListener(BluetoothAddDeviceClickListener(this, 1))
        mBinding.scanInclude.cancelButton.setOnClickListener(BluetoothAddDeviceClickListener(this, 2))
        mBinding.guideInclude.guideButton.setOnClickListener(BluetoothAddDeviceClickListener(this, 3))
        mBinding.guideInclude.guideSkipButton.setOnClickListener(BluetoothAddDeviceClickListener(this, 4))
        with(mBinding.scanInclude.deviceList) {
            layoutManager = LinearLayoutManager(this@BluetoothAddDeviceActivity)
            adapter = this@BluetoothAddDeviceActivity.adapter
        }
        // The source is before when finishing will open the main tab, and after otherwise.
        val page = if (openMainOnFinish) "before" else "after"
        EventRouter.instance.trackSimpleEvent("add_devices_page_show", mapOf("source" to page))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any discovery still running on the helper's adapter, so scanning does not continue
        // after this screen is gone.
        BleDeviceHelper.listenerRef?.get()?.adapter?.cancelDiscovery()
    }

    override fun onResume() {
        super.onResume()
        foundDevices.clear()
    }

    /**
     * With permissions granted, it shows the scan layout and runs the helper's permission request,
     * which continues through callback index 4. Otherwise an enabled adapter goes straight to
     * updateViewState, and a disabled one triggers the system enable prompt, whose result comes
     * back through bluetoothLauncher.
     */
    fun startScan() {
        BleDeviceHelper.initBluetooth()
        if (permissionsGranted) {
            mBinding.guideInclude.root.visibility = View.GONE
            mBinding.scanInclude.root.visibility = View.VISIBLE
            BleDeviceHelper.requestPermissionsThen(this, BluetoothStateCallback(this, 4))
        } else {
            val bleAdapter = BleDeviceHelper.listenerRef?.get()?.adapter
            if (bleAdapter?.isEnabled == true) {
                updateViewState()
            } else {
                // 弹出系统的蓝牙开关
                bluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }

        }
    }

    fun updateViewState() {
        // Missing permissions open the earphone guide screen, and either missing flag stops
        // discovery and shows the status view in place of the loader. With both flags set,
        // discovery stops, sendCommand08 goes to the device, and the success layout replaces the
        // scan layout.
        if (!bluetoothEnabled || !permissionsGranted) {
            if (!permissionsGranted) {
                EarphoneBoundGuideActivity.start(this)
            }
            BleDeviceHelper.listenerRef?.get()?.adapter?.cancelDiscovery()
            mBinding.scanInclude.scanLoading.visibility = View.INVISIBLE
            mBinding.scanInclude.scanStatusView.visibility = View.VISIBLE
        } else {
            BleDeviceHelper.listenerRef?.get()?.adapter?.cancelDiscovery()
            BleDeviceHelper.sendCommand08()
            mBinding.successInclude.root.visibility = View.VISIBLE
            mBinding.scanInclude.root.visibility = View.INVISIBLE
        }
    }

    override fun finish() {
        // Opens the main tab before finishing when the screen was started with isNeedOpenMain.
        if (openMainOnFinish) {
            (loadService(IAppModule::class.java, "load(IAppModule::class.java)") as AppFeatureBridge).openMainTab(
                this,
                3
            )
        }
        super.finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the add-earphone screen; with [isNeedOpenMain] finishing it opens the main tab. */
        @JvmStatic
        fun start(context: Context, isNeedOpenMain: Boolean) {
            context.startActivity(
                Intent(context, BluetoothAddDeviceActivity::class.java).putExtra("isNeedOpenMain", isNeedOpenMain)
            )
        }
    }
}
