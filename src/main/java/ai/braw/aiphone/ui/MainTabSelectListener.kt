package ai.braw.aiphone.ui

import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown
import ai.braw.common.base.app.BaseApplication
import aichat.AiChatImpl
import analytics.AnalyticsUtil
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.info.IAiChat
import app.info.ISubModule
import bindings.DialogToAddBleEarphoneBinding
import ble.IpPhoneBle
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import main.GuideDialogCallback
import main.MainClickListener
import notification.NotificationHelper
import tab.TabSwitchRunnable
import utils.LogUtils
import utils.SpUtils

/**
 * The bottom tabs of MainActivity: tab 1 opens the AI chat, the others move the pager (with the
 * earphone hint and the rank notification). Un-merged from aicall.calls.SwitchLambda (kind 15).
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
        LogUtils.debug("tagMainPage", "select bottom index  : $index")
        val activity = first as MainActivity
        // Selecting the current tab does nothing.
        if (index != activity.mViewModel.getCurrentIndex) {
            // Index 1 opens the AI chat screen and does not move the pager. The previous
            // index is saved before being overwritten, because the posted runnable needs
            // it.
            if (index == 1) {
                (ServiceLoader.load(IAiChat::class.java).first() as AiChatImpl).openAiChat(activity)
                val lastIndex = activity.mViewModel.getCurrentIndex
                activity.mViewModel.getCurrentIndex = index
                val view: View = second as AIBottomNavigationViewUpDown
                // The tab switch is posted, so it runs after this callback returns on the
                // UI thread.
                view.post(TabSwitchRunnable(lastIndex, 3, view))
                // The earphone hint needs a non-zero config flag, a connected headset and
                // an add click value of false. A null LiveData value fails both
                // comparisons.
                if (BaseApplication.instance.appConfig.bluetoothSettingConfig.showFaceTabShow != 0) {
                    if (IpPhoneBle.headsetConnected.d() == true && IpPhoneBle.getAddClick().d() == false) {
                        val addBleEarBinding = DataBindingUtil.inflate<DialogToAddBleEarphoneBinding>(
                            LayoutInflater.from(activity),
                            R.layout.dialog_to_add_ble_earphone,
                            null,
                            false
                        )
                        addBleEarBinding.flAdd.setOnClickListener(MainClickListener(activity, 4))
                        val root = addBleEarBinding.root
                        activity.bleHint = kotlin.jvm.internal.j_2.k(activity, root, 0, 0, GuideDialogCallback, 252)
                        AnalyticsUtil.log("local_trans_connect_alert_show", hashMapOf("style" to IpPhoneBle.style))
                    }
                }
            } else {
                activity.mViewModel.getCurrentIndex = index
                activity.viewpager.setCurrentItem(index, false)
                // The flag is cleared before sending, so the notification goes out at most
                // once per flag set.
                if (activity.needShowNotification) {
                    activity.needShowNotification = false
                    SpUtils.put(SpUtils.get(activity), "showclienttypt", 11)
                    val loader = ServiceLoader.load(ISubModule::class.java)
                    NotificationHelper.sendNotificationRank(loader.first(), activity, "auto_2min")
                }
            }
        }
    }
}
