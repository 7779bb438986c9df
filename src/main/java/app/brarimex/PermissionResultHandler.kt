/*
 * Handles permission results for NewZalvoNiaActivity. When the initial request is fully granted,
 * it reads the audio configs and zalvoNiaType from the launch intent and sets the plan balance
 * from the cached user, or fetches it. It then starts Bluetooth once location and Bluetooth
 * permissions are held. A denial closes the screen. When the earbud request is fully granted, it
 * starts Bluetooth and, depending on the connection state, opens earphone info, a setup bottom
 * sheet or the add-device screen, logging analytics events on each path. A denial opens this app's
 * system settings page.
 */
package app.brarimex

import android.content.pm.PackageManager
import util.showBottomDialog
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import ai.braw.aichat.ui.face_trans.trans.AudioInputConfig
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.core.BannerConfigs
import app.devicelist.BannerImageResourceAdapter
import app.renrizo.AudioOutputConfig
import app.ui.binding2.BannerButtonBinding
import app.util.getStringRes
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import permissions.PermissionCallback
import permissions.PermissionResult

/**
 * Permission callback for NewZalvoNiaActivity; kind 0 covers the screen's initial request, any
 * other kind covers the earbud Bluetooth request.
 */
class PermissionResultHandler(
    private val activity: NewZalvoNiaActivity,
    private val kind: Int
) : PermissionCallback {

    /**
     * A result that is neither ALL_GRANTED nor DENIED does nothing in either branch.
     */
    override fun onRequestPermissionsResult(result: PermissionResult, list: ArrayList<String>?) {
        when (this.kind) {
            0 -> {
                if (result == PermissionResult.ALL_GRANTED) {
                    val newZalvoNiaViewModel = this.activity.mViewModel
                    val intent = this.activity.intent
                    var audioInputConfig: AudioInputConfig?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and up the typed getParcelableExtra is used. A missing extra,
                        // or any thrown error, falls back to AudioInputConfig(0, 0) and
                        // AudioOutputConfig(0, 0).
                        try {
                            audioInputConfig = intent.getParcelableExtra("audioInputConfig", AudioInputConfig::class.java)
                                ?: AudioInputConfig(0, 0)
                            newZalvoNiaViewModel.audioOutputConfig = intent.getParcelableExtra("AudioOutputConfig", AudioOutputConfig::class.java)
                                ?: AudioOutputConfig(0, 0)
                        } catch (e: Throwable) {
                            audioInputConfig = AudioInputConfig(0, 0)
                            newZalvoNiaViewModel.audioOutputConfig = AudioOutputConfig(0, 0)
                        }
                    } else {
                        // Older APIs use the untyped overload with no fallback, so a missing extra
                        // leaves null here.
                        audioInputConfig = intent.getParcelableExtra("audioInputConfig")
                        newZalvoNiaViewModel.audioOutputConfig = intent.getParcelableExtra("AudioOutputConfig")
                    }
                    // A missing extra defaults to TYPE_FACE_PHONE. valueOf throws
                    // IllegalArgumentException for a name that is not a ZalvoNiaType constant.
                    val zalvoNiaTypeName =
                        intent.getStringExtra("zalvoNiaType") ?: ZalvoNiaType.TYPE_FACE_PHONE.name
                    newZalvoNiaViewModel.zalvoNiaType = ZalvoNiaType.valueOf(zalvoNiaTypeName)

                    val colTableFaceQueryBalance =
                        BaseApplication.instance.user.faceQueryBalance
                    newZalvoNiaViewModel.faceQueryBalance = colTableFaceQueryBalance
                    // A cached balance posts its needCheckUserPlan flag at once. Otherwise
                    // queryBalance is launched in viewModelScope, and the Bluetooth checks below
                    // run without waiting for it.
                    if (colTableFaceQueryBalance != null) {
                        newZalvoNiaViewModel.needCheckUserPlanData.postValue(colTableFaceQueryBalance.needCheckUserPlan)
                    } else {
                        newZalvoNiaViewModel.viewModelScope.launch(
                            block = { newZalvoNiaViewModel.queryBalance() }
                        )
                    }
                    val objectArrayList = arrayListOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from
                    // Android 12 (S), so they are checked only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        objectArrayList.add("android.permission.BLUETOOTH_SCAN")
                        objectArrayList.add("android.permission.BLUETOOTH_CONNECT")
                    }
                    val context: Context = BaseApplication.instance

                    // Bluetooth is only set up once every location/bluetooth permission is held
                    if (objectArrayList.size != 0) {
                        for (str in objectArrayList){
                            // Permissions are checked against the application context, and the
                            // first missing one ends the whole callback.
                            if (context.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED){
                                return
                            }
                        }

                        BleDeviceHelper.initBluetooth()
                    }
                } else if (result == PermissionResult.DENIED) {
                    this.activity.finish()
                }
            }
            else -> if (result == PermissionResult.ALL_GRANTED) {
                // Bluetooth is initialised first, and then connectionStatus and connectedData
                // decide between earphone info, the setup sheet and the add-device screen.
                BleDeviceHelper.initBluetooth()
                if (BleDeviceHelper.connectionStatus.value == true) {
                    if (BleDeviceHelper.connectedData.value == true) {
                        // The earphone info screen is always given an amount of 0.0 here.
                        val amount: Double? = 0.0
                        val earphoneInfoIntent = Intent(this.activity, EarphoneInfoActivity::class.java)
                        earphoneInfoIntent.putExtra("amount", amount)
                        this.activity.startActivity(earphoneInfoIntent)
                        // A BLE success is logged only on this path. The outer bluetooh_status
                        // success event below follows on both connected paths.
                        EventRouter.instance.trackSimpleEvent("bluetooh_ble_status", mapOf(
                            Pair("source", "earhuds"), Pair("status", "success")))
                    } else {
                        // The banner binding is inflated and wired once and kept on the activity,
                        // so later results reuse it.
                        if (this.activity.popup == null) {
                            this.activity.popup = BannerButtonBinding.inflate(this.activity.layoutInflater)
                            // The lazily built banner value is cast to List<*>, and the cast
                            // throws if it is not a list.
                            val earphoneInfoActivity2 = BannerImageResourceAdapter(
                                BannerConfigs.lazyBannerIndicator.value as List<*>, 2
                            )

                            val configureBanner = this.activity.popup!!.banner.setAdapter(earphoneInfoActivity2)
                            BannerConfigs.configureBanner(configureBanner,this.activity,this.activity)

                            // Sets the button's text colour and settings label, and routes its
                            // clicks to ZalvoNiaClickListener with code 21.
                            this.activity.popup!!.button.setTextColor(Color.parseColor("#FF070B2C"))
                            this.activity.popup!!.button.aiphone_text = getStringRes(R.string.earphone_tip_dialog_to_setting)
                            this.activity.popup!!.button.setOnClickListener(ZalvoNiaClickListener(this.activity, 21))
                        }
                        // The bottom dialog is created on first use with a do-nothing dismiss
                        // listener. After that, a hidden dialog is shown again, and a dialog that
                        // is already showing is left alone.
                        val baseBottomDialog = this.activity.dialogHolder
                        if (baseBottomDialog == null) {

                            val binding = this.activity.popup!!
                            this.activity.dialogHolder = this.activity.showBottomDialog(
                                binding.root, onDismissListener = NoOpAction)
                        } else if (!baseBottomDialog.isShowing) {
                            val hiddenDialog = this.activity.dialogHolder
                            val bottomSheetBehavior: BottomSheetBehavior<*>? = if (hiddenDialog != null) hiddenDialog.behavior else null
                            if (bottomSheetBehavior != null) {
                                // The state is set to 5 (STATE_HIDDEN) and then 3 (STATE_EXPANDED)
                                // before show, so the sheet reopens expanded.
                                bottomSheetBehavior.state = 5
                            }
                            val bottomSheetBehavior2: BottomSheetBehavior<*>?
                            val expandedDialog = this.activity.dialogHolder
                            bottomSheetBehavior2 = if (expandedDialog != null) expandedDialog.behavior else null
                            if (bottomSheetBehavior2 != null) {
                                bottomSheetBehavior2.state = 3
                            }
                            val baseBottomDialog2 = this.activity.dialogHolder
                            if (baseBottomDialog2 != null) {
                                baseBottomDialog2.show()
                            }
                        }
                        // The sheet path counts as a BLE failure, even though connectionStatus
                        // reported a connection.
                        EventRouter.instance.trackSimpleEvent("bluetooh_ble_status", mapOf(
                            Pair("source", "earhuds"), Pair("status", "fail")))
                    }
                    EventRouter.instance.trackSimpleEvent("bluetooh_status", mapOf(
                        Pair("source", "earhuds"), Pair("status", "success")))
                } else {
                    // With no connection, the banner click event is logged, the add-device screen
                    // opens with false, and bluetooh_status is logged as a failure.
                    EventRouter.instance.trackSimpleEvent("local_trans_add_device_banner_click", null)
                    BluetoothAddDeviceActivity.start(this.activity, false)
                    EventRouter.instance.trackSimpleEvent("bluetooh_status", mapOf(
                        Pair("source", "earhuds"), Pair("status", "fail")))
                }
            } else if (result == PermissionResult.DENIED) {
                // A denial of the earbud request opens this app's system details page through a
                // package URI, where the user can grant permissions by hand.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", this.activity.packageName, null))
                this.activity.startActivity(intent)
            }
        }
    }
}
