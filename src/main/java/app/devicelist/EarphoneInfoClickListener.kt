/*
 * Handles clicks on the earphone info screen, with the constructor's type code choosing the
 * action. Code 0 opens the system Bluetooth settings, 1 closes the screen, 2 shows a bottom
 * dialog, and any other code enables Bluetooth, starts a scan and dismisses the activity's dialog.
 * An instance keeps no state of its own beyond the activity and code.
 */
package app.devicelist

import util.showBottomDialog
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ButtonBaseBinding2
import app.listener.SomeViewClickListener
import app.logging2.Logger2
import com.aiphone.secondphonenumber.R

class EarphoneInfoClickListener(
    private val activity: EarphoneInfoActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                // Checks first that some activity can handle the settings intent, since starting
                // an unresolvable intent throws. Otherwise it logs a warning and posts a toast
                // text through the view model.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Logger2.warn("can not open bluetooth setting page")
                    activity.mViewModel.toastTextDn.value = "无法打开蓝牙设置页面"
                }
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                val contentView = DataBindingUtil.inflate(activity.layoutInflater,
                    R.layout.layout_ble_to_off_dialog, null, false) as ButtonBaseBinding2
                // Dismissal is reported to OffDialogCallback, and the dialog's button gets
                // listener code 17 along with the dialog and activity.
                val dialog = activity.showBottomDialog(contentView.root, onDismissListener = OffDialogCallback)
                val onClickListener = SomeViewClickListener(dialog, 17, activity)
                contentView.button.setOnClickListener(onClickListener)
            }

            else -> {
                // The flag is set before startScan is called. The dismiss call is skipped when no
                // dialog is held.
                activity.bluetoothEnabled = true
                activity.startScan()
                activity.dialog?.dismiss()
            }

        }
    }
}
