package ai.braw.aiphone.ui

import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown
import ai.braw.common.base.app.BaseApplication
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.analytics.EventRouter
import app.info.IAiChat
import app.info.ISubModule
import app.launch.BannerClickListener
import app.logging2.Logger2
import app.ui.binding2.BleEarphoneBinding
import app.util.put
import app.util.store
import ble.BleDeviceHelper
import ble.BleMacPresence
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import util.showBottomDialog

/**
 * The bottom tabs of MainActivity: tab 1 opens the face-to-face translation, the others move the
 * pager (with the earphone hint and the two-minute subscribe prompt). Un-merged from
 * aicall.calls.SwitchLambda (kind 15). The other version's IpPhoneBle reads here as this
 * version's BleDeviceHelper.connectedData (earphone connected) and BleMacPresence (an earphone
 * already added, by its stored MAC); its bleHint is MainActivity.connectAlertDialog and its
 * needShowNotification / rank notification are MainActivity.pendingAutoSubscribe and the
 * "auto_2min" subscribe flow (the same steps as MainActivity.onResume).
 */
class MainTabSelectListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        onIndex((p1 as Number).toInt())
        return Unit
    }

    fun onIndex(index: Int) {
        Logger2.debug("tagMainPage", "select bottom index  : $index")
        val activity = first as MainActivity
        // Selecting the current tab does nothing.
        if (index != activity.mViewModel.currentItem) {
            // Index 1 opens the face-to-face screen and does not move the pager. The previous
            // index is saved before being overwritten, because the posted runnable needs
            // it.
            if (index == 1) {
                ServiceLoader.load(IAiChat::class.java).first().openFaceTransfer(activity)
                val lastIndex = activity.mViewModel.currentItem
                activity.mViewModel.currentItem = index
                val view = second as AIBottomNavigationViewUpDown
                // The tab switch is posted, so it runs after this callback returns on the
                // UI thread (app.businesshours SwitchRunnable kind 3: reselect the last tab).
                view.post { view.setItemSelect(lastIndex) }
                // The earphone hint needs a non-zero config flag, a connected headset and
                // an add click value of false. A null LiveData value fails both
                // comparisons.
                val showFaceTabShow = BaseApplication.instance.appConfig.bluetoothSettingConfig.showFaceTabShow
                if (showFaceTabShow != 0) {
                    if (BleDeviceHelper.connectedData.value == true && (BleMacPresence() as LiveData<*>).value == false) {
                        val addBleEarBinding = DataBindingUtil.inflate<BleEarphoneBinding>(
                            LayoutInflater.from(activity),
                            R.layout.dialog_to_add_ble_earphone,
                            null,
                            false
                        )
                        // BannerClickListener's last branch: turn the alert off, close it, track the click.
                        addBleEarBinding.actionButton.setOnClickListener(BannerClickListener(activity, 4))
                        val root = addBleEarBinding.root
                        activity.connectAlertDialog = activity.showBottomDialog(root)
                        // "style" is the config value that let the hint show (IpPhoneBle.style of
                        // the other version is in no file).
                        EventRouter.instance.trackSimpleEvent("local_trans_connect_alert_show", hashMapOf("style" to showFaceTabShow))
                    }
                }
            } else {
                activity.mViewModel.currentItem = index
                activity.viewpager.setCurrentItem(index, false)
                // The flag is cleared before sending, so the prompt goes out at most
                // once per flag set.
                if (activity.pendingAutoSubscribe) {
                    activity.pendingAutoSubscribe = false
                    put(store(activity), "showclienttypt", 11)
                    val loader = ServiceLoader.load(ISubModule::class.java)
                    loader.first().openSubscribeFlow(activity, "auto_2min", false)
                }
            }
        }
    }
}
