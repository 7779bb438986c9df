/*
 * Handles a click according to the type fixed at construction. Type 0 asks for missing
 * notification and overlay permissions, type 1 flags the earphone dialog, types 2 and 3 open or
 * close the TT banner flow with an analytics event, and any other type turns off the connect
 * alert. Types 0 and 1 can hide the banner's rootLayout and homeIcon; DialogVisibilityUpdater may
 * show them again when overlay permission is missing and no earphone dialog is pending.
 */
package app.launch

import actions.DialogListCallback
import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.widget.DialogInfo
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import app.analytics.EventRouter
import app.dialog.DialogHelper
import app.util.getDataStore
import app.util.getPreference
import app.util.putPreference
import com.aiphone.secondphonenumber.R

class BannerClickListener(private val activity: MainActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // One DialogInfo is added per missing permission, so the list holds zero, one or
                // two entries, with notification before overlay.
                val dialogHelperInfos = arrayListOf<DialogInfo>()
                val notificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (!notificationManager.areNotificationsEnabled()) {
                    dialogHelperInfos.add(
                        DialogInfo(
                            title = activity.getString(R.string.notification_access),
                            res = R.drawable.img_notfiy_permission,
                            content = activity.getString(R.string.ai_phone_requires_notification_access_to_enable_call_and_text_message_reception),
                            negativeBtnText = activity.getString(R.string.maybe_later),
                            positiveBtnText = activity.getString(R.string.allow),
                        )
                    )
                }
                if (!Settings.canDrawOverlays(activity)) {
                    dialogHelperInfos.add(
                        DialogInfo(
                            title = activity.getString(R.string.display_over_other_apps_access),
                            res = R.drawable.img_over_permission,
                            content = activity.getString(R.string.ai_phone_requires_access_to_allow_you_to_pick_up_immediately_without_missing_any_important_phone_calls),
                            negativeBtnText = activity.getString(R.string.maybe_later),
                            positiveBtnText = activity.getString(R.string.allow),
                        )
                    )
                }

                // With at least one entry, the requestPermission flag is set to true and the list
                // is shown with DialogListCallback and code 10. With none, both permissions are
                // already granted and the banner is hidden instead.
                if (dialogHelperInfos.isNotEmpty()) {
                    activity.getDataStore().getPreference(
                        "requestPermission", false
                    )
                    activity.getDataStore().putPreference("requestPermission", true)
                    DialogHelper.showCommonDialog(
                        activity, dialogHelperInfos, null, null,
                        DialogListCallback(dialogHelperInfos, 10, activity),
                    )
                } else {
                    activity.mBinding.rootLayout.visibility = View.GONE
                    activity.mBinding.homeIcon.visibility = View.GONE
                }
            }

            1 -> {
                // Set before hiding, so DialogVisibilityUpdater keeps the banner hidden while this
                // flag stays true.
                activity.mViewModel.needShowEarphoneDialog = true
                activity.mBinding.rootLayout.visibility = View.GONE
                activity.mBinding.homeIcon.visibility = View.GONE
            }

            2 -> {
                EventRouter.instance.trackSimpleEvent(
                    "TT_banner_cilck",
                    mapOf("type" to "enter")
                )
                // ttAction is assigned before showTTDialogDefault runs, so that call sees "banner"
                // rather than an earlier value.
                DialogHelper.ttAction = "banner"
                DialogHelper.showTTDialogDefault(activity, true, null)
            }

            3 -> {
                // postValue hands false to the shared ttLoadingData on the main thread, so
                // observers receive it after this click handler returns.
                DialogHelper.ttLoadingData.postValue(false)
                EventRouter.instance.trackSimpleEvent(
                    "TT_banner_cilck",
                    mapOf("type" to "close")
                )
            }

            else -> {
                // Disables the alert for this activity before dismissing the dialog; a null
                // connectAlertDialog is skipped.
                ConnectAlert.setEnabled(activity, false)
                activity.connectAlertDialog?.dismiss()
                EventRouter.instance.trackSimpleEvent(
                    "local_trans_connect_alert_click", null
                )
            }
        }
    }

}
