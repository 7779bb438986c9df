/*
 * Turns earphone callback payloads into updates on an EarphoneInfoActivity: its view model levels
 * and loading flag, its binding texts and icons, its two bottom-sheet dialogs, and analytics
 * events. One instance is built per callback kind and passed as a plain function value, so the
 * integer fixed at construction decides how every later payload is cast and handled. The
 * permission branch sets activity.permissionGranted, which the connection branch reads before it
 * may show the retry sheet. The dialogs are stored on the activity; this class only creates,
 * reuses or dismisses them through those fields.
 */
package app.devicelist

import util.showBottomDialog
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import ble.BleBoxAndEarphoneVersion
import ble.BleBoxEarphoneElectricityData
import ble.BleDeviceHelper
import ble.BleErrorData
import ble.ConnectStatus
import ble.ConnectionState
import android.graphics.Color
import android.view.View
import app.analytics.EventRouter
import app.ui.binding2.BannerButtonBinding as LayoutEarphoneConnectTipDialogBinding
import app.core.BannerConfigs
import app.logging2.Logger2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.youth.banner.transformer.ScaleInTransformer

/**
 * Handles the earphone callbacks of [EarphoneInfoActivity]; [type] selects which callback
 * (permission result, connection state, electricity, version, bluetooth switch or text) this instance handles.
 */
class EarphoneStateObserver(
    private val activity: EarphoneInfoActivity,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * Each branch casts data to the payload type it expects; a null or mismatched payload makes
     * the cast throw, so each type must be paired with the matching callback.
     */
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val bleErrorData = data as BleErrorData
                // On failure only the message is logged, so permissionGranted keeps its previous
                // value and later connection callbacks cannot open the retry sheet.
                if (bleErrorData.success) {
                    BleDeviceHelper.startDiscovery()
                    EarphoneInfoActivity.startConnectingAnimation(activity)
                    activity.permissionGranted = true
                } else {
                    Logger2.error("error = ${bleErrorData.errorMessage}")
                }
            }

            1 -> {
                val connectStatus = data as ConnectStatus
                // The loading value is true only for CONNECTED; disconnected, connecting and any
                // other state all set it to false.
                activity.mViewModel.loading.value =
                    connectStatus.connectStatus == ConnectionState.CONNECTED
                when (connectStatus.connectStatus) {
                    ConnectionState.DISCONNECTED -> {
                        activity.mBinding.batteryIcon.apply {
                            setImageResource(R.drawable.select_earphone_connect_status_bg)
                            isEnabled = false
                        }
                        activity.mBinding.titleText.text = getStringRes(R.string.ble_disconnected_string)
                    }

                    ConnectionState.CONNECTTING -> {
                        EarphoneInfoActivity.startConnectingAnimation(activity)
                    }

                    ConnectionState.CONNECTED -> {
                        // On connect, "04" and then the "11","01" sequence are handed to the
                        // helper before flushCommands is called; the icon is re-enabled and any
                        // retry sheet is dismissed.
                        BleDeviceHelper.sendCommands(listOf("04"))
                        BleDeviceHelper.sendCommandSequence(listOf("11", "01"))
                        BleDeviceHelper.flushCommands()

                        activity.mBinding.batteryIcon.apply {
                            setImageResource(R.drawable.select_earphone_connect_status_bg)
                            isEnabled = true
                        }
                        activity.mBinding.titleText.text = getStringRes(R.string.ble_connected_string)
                        activity.loadingDialog?.dismiss()
                    }

                    else -> {}
                }
                // Tracked for every state, including CONNECTTING; source is "retry" while the
                // connecting animation flag is set, and any state other than CONNECTED reports
                // "fail".
                EventRouter.instance.trackSimpleEvent(
                    "bluetooh_ble_status", mapOf(
                        "source" to if (activity.animationRunning) "retry" else "feature",
                        "status" to if (connectStatus.connectStatus == ConnectionState.CONNECTED) "success" else "fail"
                    )
                )
                // The retry sheet needs permission granted, a non-CONNECTED state and a non-null
                // result; the tip layout is refilled each time with the failure text and a retry
                // button wired to click handler 3.
                if (activity.permissionGranted) {
                    if (connectStatus.connectStatus != ConnectionState.CONNECTED) {
                        connectStatus.result?.let {
                            val tipDialogBinding = activity.layoutConnectBleTipDialogBinding
                            tipDialogBinding.apply {
                                hintText.text =
                                    getStringRes(R.string.earphone_auto_connecting_failed)
                                actionButton.run {
                                    visibility = View.VISIBLE
                                    aiphone_text = getStringRes(R.string.retry)
                                    setOnClickListener(EarphoneInfoClickListener(activity, 3))
                                }
                            }
                            // The first failure creates the sheet and stores it on the activity;
                            // later failures reuse it, and a sheet that is already showing is left
                            // untouched.
                            if (activity.loadingDialog == null) {
                                activity.loadingDialog = activity.showBottomDialog(
                                    tipDialogBinding.root,
                                    onDismissListener = ConnectDialogCloseAction
                                )
                            } else {
                                if (!activity.loadingDialog!!.isShowing) {
                                    // The behavior is cycled to hidden and then expanded before
                                    // show(), so the reused sheet opens expanded rather than in
                                    // the state it was left in.
                                    activity.loadingDialog?.behavior?.state =
                                        BottomSheetBehavior.STATE_HIDDEN
                                    activity.loadingDialog?.behavior?.state =
                                        BottomSheetBehavior.STATE_EXPANDED
                                    activity.loadingDialog?.show()
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val data0 = data as BleBoxEarphoneElectricityData
                val bleBoxEle = data0.bleBoxElectricity
                var rightEle = data0.rightEarphoneElectricity
                var leftEle = data0.leftEarphoneElectricity
                // All three levels at -1 leaves the view model unchanged; otherwise each level is
                // checked on its own and anything outside 0..100 is logged and shown as 0. For
                // example left 80, right -1, case 50 gives left 80, right 0, case 50.
                if (bleBoxEle != -1 || rightEle != -1 || leftEle != -1) {
                    activity.mViewModel.leftEarbudLevel.value = if (leftEle in 0..100) {
                        leftEle
                    } else {
                        Logger2.warn("left earphone electricity error. value = $leftEle")
                        0
                    }
                    activity.mViewModel.rightEarbudLevel.value =
                        if (rightEle in 0..100) {
                            rightEle
                        } else {
                            Logger2.warn("right earphone electricity error. value = $rightEle")
                            0
                        }
                    activity.mViewModel.caseLevel.value =
                        if (bleBoxEle in 0..100) {
                            bleBoxEle
                        } else {
                            Logger2.warn("ble box electricity error. value = $bleBoxEle")
                            0
                        }
                }
            }

            3 -> {
                val versionData = data as BleBoxAndEarphoneVersion
                versionData.earphoneVersion.let {
                    // The earphone part is "start.middleend." and the box part is its three
                    // numbers joined; an all-zero part becomes empty. For example earphone 1,2,3
                    // with box 4,5,6 shows "1.23.456", and earphone 0,0,0 with the same box shows
                    // "456".
                    val left =
                        if (it.startVersion == 0 && it.middleVersion == 0 && it.endVersion == 0) ""
                        else "${it.startVersion}.${it.middleVersion}${it.endVersion}."
                    val right =
                        if (versionData.bleBoxVersion.startVersion == 0 && versionData.bleBoxVersion.middleVersion == 0 && versionData.bleBoxVersion.endVersion == 0) ""
                        else "${versionData.bleBoxVersion.startVersion}${versionData.bleBoxVersion.middleVersion}${versionData.bleBoxVersion.endVersion}"
                    val versionStr = "$left$right"
                    activity.mBinding.serialText.text = versionStr
                }
            }

            4 -> {
                val feature = data as Boolean
                // false shows the setup sheet with an image banner and a settings button wired to
                // click handler 0, unless a connect dialog is already showing; true dismisses it.
                if (!feature) {
                    if (activity.connectDialog == null || !activity.connectDialog!!.isShowing) {
                        val binding = LayoutEarphoneConnectTipDialogBinding.inflate(
                            activity.layoutInflater
                        ).apply {
                            // Banner pages come from BannerConfigs.lazyBannerIndicator cast to
                            // List<Int>, with a scale-in transition between pages.
                            val configuredBanner = banner.addPageTransformer(ScaleInTransformer())
                                .setAdapter(
                                    BannerImageResourceAdapter(
                                        BannerConfigs.lazyBannerIndicator.value as List<Int>,
                                        1
                                    ), false
                                )
                            BannerConfigs.configureBanner(configuredBanner, activity, activity)
                            val color = Color.parseColor("#FF070B2C")
                            button.run {
                                setTextColor(color)
                                aiphone_text = getStringRes(R.string.earphone_tip_dialog_to_setting)
                                setOnClickListener(EarphoneInfoClickListener(activity, 0))
                            }
                        }
                        // A fresh binding is inflated for each showing, and the stored
                        // connectDialog is replaced by the new sheet.
                        activity.connectDialog = activity.showBottomDialog(
                            binding.root,
                            onDismissListener = DisconnectDialogCloseAction
                        )
                    }
                } else {
                    activity.connectDialog?.dismiss()
                }
                // Tracked for both values; the source here is always "feature".
                EventRouter.instance.trackSimpleEvent(
                    "bluetooh_status", mapOf(
                        "source" to "feature",
                        "status" to if (feature) "success" else "fail"
                    )
                )
            }

            else -> {
                // Every type other than 0 to 4 lands here and expects a String for the version
                // text.
                activity.mBinding.versionText.run {
                    text = data as String
                }
            }
        }
    }

}
