/*
 * Runs one account action chosen by the integer given at construction, shaped as a no-argument
 * function so it can be stored as a picker-sheet or permission callback. Action 2 passes a new
 * action 1 to checkFilePermission, and action 1 sends an ACTION_PICK image intent to
 * pickImageLauncher. Action 3 sends a camera intent to avatarLauncher, action 0 shows a
 * more-options sheet, and any other value starts the guide flow.
 */
package app.account

import ai.braw.setting.ui.account.AccountInfoActivity
import app.chat.ChatHelper
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.databinding2.SingleTextBinding
import app.info.IAppModule
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import util.showBottomDialog
import unnamed.AppFeatureBridge

class AccountMenuAction(
    val activity: AccountInfoActivity,
    val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val bottomSheetView =
                    DataBindingUtil.inflate<SingleTextBinding>(
                        activity.layoutInflater,
                        R.layout.dialog_account_more_layout,
                        null,
                        false,
                    )
                // 显示底部弹窗
                val behavior = activity.showBottomDialog(bottomSheetView.root).apply { setCancelable(true) }
                bottomSheetView.tvLabel.setOnClickListener(AccountClickHandler(activity, behavior, 1))
            }

            1 -> {
                val imageIntent = Intent(Intent.ACTION_PICK)
                imageIntent.type = "image/*"
                activity.pickImageLauncher.launch(imageIntent)
            }

            2 -> {
                activity.checkFilePermission(AccountMenuAction(activity, 1))
            }

            3 -> {
                // 拍照图片路径
                val imgUri = activity.aiChatService.createImageCaptureUri()
                // A null URI leaves no capture target, so the camera is not opened and nothing is
                // reported.
                if (imgUri != null) {
                    val intent = Intent("android.media.action.IMAGE_CAPTURE")
                    // The grant flag lets the camera app write into the URI passed under "output",
                    // the MediaStore.EXTRA_OUTPUT key that capture apps read for the destination.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.putExtra("output", imgUri)
                    intent.putExtra("android.intent.extra.sizeLimit", 1024)
                    activity.avatarLauncher.launch(intent)
                }
            }

            else -> {
                (ServiceLoader.load(IAppModule::class.java).first() as AppFeatureBridge).startGuide(activity, true)
            }
        }
    }
}
