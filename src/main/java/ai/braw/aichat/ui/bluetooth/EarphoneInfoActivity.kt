/*
 * Drives the earphone status screen. On start it either requests location permissions (plus
 * Bluetooth scan and connect on Android 12+) or, if BleDeviceHelper already reports CONNECTED,
 * sends three query commands at once. A granted permission or a discovery event starts an endless
 * spin of the battery icon with a connecting title, and a CONNECTED status stops it and sends the
 * same queries. The flags permissionGranted and animationRunning are shared by the permission
 * callback and the observers, so the spinner is started only when allowed and not already running.
 * The mode switch mirrors a stored preference and forwards changes to BleDeviceHelper.setAI.
 */
package ai.braw.aichat.ui.bluetooth

import ai.braw.common.base.activity.BaseVmDbActivity
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.DialogInfo
import android.Manifest
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ButtonTextBaseBinding
import app.ui.binding2.EarphoneInfoBinding
import ble.BleDeviceHelper
import ble.ConnectionState
import com.aiphone.secondphonenumber.R
import app.dialog.DialogHelper.showDialogWithView
import app.dialog.DialogHelper
import app.ui.actions.TaskDispatcher
import app.devicelist.EarphoneStateObserver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStatusBarHeight
import app.util.getStringRes
import app.util.intDpToPx
import app.util.setPreference
import app.util.setTransparentSystemBars
class EarphoneInfoActivity : BaseVmDbActivity<EarphoneInfoViewModel, EarphoneInfoBinding>() {

    var loadingDialog: BottomSheetDialog? = null
    private lateinit var tipDialogBinding: ButtonTextBaseBinding
    var connectDialog: BottomSheetDialog? = null
    /**
     * Set only by the permission callback; the discovery observer checks it, so no spinner starts
     * before access is granted.
     */
    var permissionGranted = false
    /**
     * Cleared by a CONNECTED status, connectedData and errorData so that the next discovery event
     * may start the spinner again.
     */
    var animationRunning = false
    /**
     * Kept so that a new spinner cancels the old one and a connection can end it.
     */
    private var connectingAnimator: ObjectAnimator? = null
    /** The connect tip sheet's binding, shown by app.devicelist.EarphoneStateObserver on a failed connection. */
    val layoutConnectBleTipDialogBinding: ButtonTextBaseBinding get() = tipDialogBinding
    /** Set by the tip sheet's retry (app.devicelist.EarphoneInfoClickListener kind 3) before it scans again. */
    var bluetoothEnabled = false
    var dialog: BottomSheetDialog? = null

    /**
     * Mutable because the Android 12+ branch appends the Bluetooth permissions just before the
     * request.
     */
    private val bluetoothPermissions = ArrayList(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )

    override fun layoutId(): Int = R.layout.layout_earphone_info

    private fun requestBluetoothPermissions() {
        // Android 12 (S) 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
            bluetoothPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // All permissions go in one request; on denial nothing changes, so the spinner stays off
        // and discovery events do not start it.
        PermissionRequester.addPermission(
            this,
            PermissionInfo(bluetoothPermissions.toTypedArray(), null)
        ) { granted ->
            if (granted) {
                permissionGranted = true
                animationRunning = true
                startConnectingAnimation(this@EarphoneInfoActivity)
            }
        }
    }

    override fun initObserver() {
        BleDeviceHelper.connectionStatusData.observe(this) { status ->
            if (status?.connectStatus == ConnectionState.CONNECTED) {
                animationRunning = false
                // end() jumps the rotation to its final 360°, which looks the same as upright.
                connectingAnimator?.end()
                // These are the same three queries as the already-connected branch of initView.
                BleDeviceHelper.sendFaCommand(listOf("04"))
                BleDeviceHelper.sendMessage2(listOf("11", "01"))
                BleDeviceHelper.sendCommand08()
            }
        }
        BleDeviceHelper.discoveringData.observe(this) {
            // Repeated discovery events while spinning, or before permission, do nothing.
            if (permissionGranted && !animationRunning) {
                animationRunning = true
                startConnectingAnimation(this@EarphoneInfoActivity)
            }
        }
        BleDeviceHelper.errorData.observe(this) {
            // Only the flag is cleared; the next discovery event restarts the spinner, and
            // startConnectingAnimation cancels the old animator first.
            animationRunning = false
        }
        BleDeviceHelper.connectedData.observe(this) {
            animationRunning = false
            connectingAnimator?.end()
        }
        BleDeviceHelper.pairingData.observe(this) {
            // Raises the view model's loading flag, which the layout can reach through
            // mBinding.viewModel.
            mViewModel.loading.value = true
        }
        // The battery levels and versions the earphone answers (ble.BleMessageParser) are shown here.
        BleDeviceHelper.discoveringData.observe(this, EarphoneStateObserver(this, 2)::invoke)
        BleDeviceHelper.errorData.observe(this, EarphoneStateObserver(this, 3)::invoke)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 44 dp when the reported height is 0 or negative.
        val statusBarHeight: Int = getStatusBarHeight().takeIf { it > 0 } ?: intDpToPx(
            44
        )
        // Moves the divider down by the status bar height; the cast requires the parent to give
        // MarginLayoutParams.
        mBinding.divider.layoutParams = mBinding.divider.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        }
        setTransparentSystemBars()

        // An amount of exactly 0 counts as absent. For example, 5.0 shows the credits dialog with
        // "5.0" in the hint, while a real 0 shows nothing.
        intent.getDoubleExtra("amount", DEFAULT_VALUE.toDouble()).takeUnless {
            it == DEFAULT_VALUE.toDouble()
        }?.also {
            showDialogWithView(
                this@EarphoneInfoActivity, DialogInfo(
                    title = getString(R.string.ble_add_credits_title),
                    icon = R.drawable.icon_ble_add_credits,
                    hint = getString(R.string.ble_add_credits_hint).format(it.toString()),
                    confirmText = getString(R.string.ok),
                ), presenter = null
            )
        }


        // Inflated once, with no parent; it must exist before layoutConnectBleTipDialogBinding is
        // read, or the lateinit field throws.
        tipDialogBinding = DataBindingUtil.inflate<ButtonTextBaseBinding>(
            layoutInflater,
            R.layout.layout_ble_connect_tip_dialog,
            null,
            false
        )
        mBinding.viewModel = mViewModel
        // A null status counts as not connected and goes through the permission request.
        if (BleDeviceHelper.connectionStatusData.value?.connectStatus != ConnectionState.CONNECTED) {
            requestBluetoothPermissions()
        } else {
            BleDeviceHelper.sendFaCommand(listOf("04"))
            BleDeviceHelper.sendMessage2(listOf("11","01"))
            BleDeviceHelper.sendCommand08()
        }

        // The switch is set before its listener is attached, so this initial value (true when
        // unset) neither calls setAI nor writes the preference.
        mBinding.modeSwitch.isChecked = getPreference<Boolean>(getDataStore2(), "key_ble_box_asr_status", true)

        mBinding.backIcon.setOnClickListener {
            finish()
        }
        mBinding.callIcon.setOnClickListener {
            // The off icon: once confirmed, the earphone is forgotten and disconnected (TaskDispatcher kind 3).
            DialogHelper.showHintDialog(this, DialogInfo(title = getString(R.string.clear_disconnect_ble_connect_title), hint = getString(R.string.clear_disconnect_ble_connect_desc), cancelText = getString(R.string.call_quality_bad_1), confirmText = getString(R.string.delete)), null, TaskDispatcher(this, 3))

        }

        mBinding.modeSwitch.setOnCheckedChangeListener { _, isChecked ->
            BleDeviceHelper.setAI(isChecked)
            // setAI is applied at once, while the preference write runs in a coroutine.
            MainScope().launch {
                setPreference(getDataStore2(), "key_ble_box_asr_status", isChecked)
            }
        }
    }

    /** The tip sheet's retry: looks for the earphone again, as a granted permission does (EarphoneStateObserver kind 0). */
    fun startScan() {
        BleDeviceHelper.requestPermissionsThen(this, EarphoneStateObserver(this, 0))
    }

    companion object {
        /**
         * Sentinel meaning no amount extra was passed.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun startConnectingAnimation(activity: EarphoneInfoActivity) {
            activity.mBinding.batteryIcon.apply {
                setImageResource(R.drawable.icon_earphone_connect_load)
                activity.connectingAnimator?.cancel()
                activity.connectingAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }
            }
            activity.mBinding.titleText.setText(R.string.ble_connecting_string.getStringRes())
        }
    }


}
