/*
 * Handles clicks on the account-info screen, with one listener per row and clickType, fixed at
 * construction, picking the action when onClick runs. Values 0 to 3 show a log-out confirmation,
 * open renaming, open an image-picker sheet or show a non-cancelable link-Google bottom sheet.
 * Every other value goes to phone binding, or to a number-choosing dialog from the first
 * ISubModule service. Follow-up work is handed to AccountDialogCallback, AccountMenuAction and
 * AccountClickHandler, each built with the activity and an integer variant, and branches 1 to 3
 * and the bind-phone path also send an analytics event.
 */
package app.account

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo
import ai.braw.common.widget.DialogInfo
import ai.braw.setting.ui.account.AccountInfoActivity
import ai.braw.setting.ui.account.RenameActivity
import ai.braw.setting.ui.register.BindPhoneActivity
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics.EventRouter
import app.binding2.IconButtonBinding
import app.dialog.DialogHelper
import app.dialog.ImagePickerSheet
import app.info.ISubModule
import app.subscribe.DialogFlags
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import util.showBottomDialog
import unnamed.DialogDismissClickListener
import unnamed.SubscribeNavigator

class AccountInfoClickListener(
    val activity: AccountInfoActivity,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Only the dialog strings are gathered here; what happens on confirm or cancel is
                // up to AccountDialogCallback with variant 1.
                DialogHelper.showHintDialogWithCallback(
                    activity,
                    DialogInfo().apply {
                        title = activity.getString(R.string.confirm_log_out)
                        hint = activity.getString(R.string.if_you_log_out_your_message_history_will_be_cleared)
                        cancelText = activity.getString(R.string.cancel)
                        confirmText = activity.getString(R.string.log_out)
                    },
                    presenter = AccountDialogCallback(activity, 1),
                )
            }

            1 -> {
                // 打开修改名称页面
                RenameActivity.startAppCompatActivity(activity)
                EventRouter.instance.trackSimpleEvent("me_account_enter_click", mapOf("source" to "Name"))
            }

            2 -> {
                // 打开更改头像页面
                val imagePicker = ImagePickerSheet()
                // Gallery maps to AccountMenuAction 2, which runs the file-permission check with
                // action 1 to launch the image picker. Camera maps to action 3, which launches
                // capture only when a capture URI can be created.
                imagePicker.onGalleryClickListener = AccountMenuAction(activity, 2)
                imagePicker.onCameraClickListener = AccountMenuAction(activity, 3)
                imagePicker.show(activity.getSupportFragmentManager(), imagePicker.getTag())
                EventRouter.instance.trackSimpleEvent("me_account_enter_click", mapOf("source" to "Profile"))
            }

            3 -> {
                // 关联谷歌账号
                val bottomSheetView =
                    DataBindingUtil.inflate<IconButtonBinding>(
                        activity.layoutInflater,
                        R.layout.dialog_me_link_google_layout,
                        null,
                        false,
                    )
                // 显示底部弹窗
                val behavior = activity.showBottomDialog(bottomSheetView.root).apply { setCancelable(false) }
                bottomSheetView.iconView.setOnClickListener(DialogDismissClickListener(behavior, 3))
                // LinkMovementMethod makes link spans in the label text respond to taps; without
                // it they are drawn but not clickable.
                bottomSheetView.labelView.setMovementMethod(LinkMovementMethod.getInstance())
                bottomSheetView.actionButton.setOnClickListener(AccountClickHandler(activity, behavior, 0))
                EventRouter.instance.trackSimpleEvent("me_account_enter_click", mapOf("source" to "Google ID"))
            }

            else -> {
                // 绑定手机号
                val phone_number = BaseApplication.instance.getPrefValue("TEMP_USER_PHONE_NUMBER", "") as String
                // The stored value is read as segments split on "#", so an empty or "#"-less value
                // goes straight to phone binding. Example: "44#123" splits to "44", which is not
                // "1", so a user without an effective subscription or credit gets the
                // number-choosing dialog, while "1#123" binds the phone.
                if (phone_number.contains("#") &&
                    phone_number.split("#")[0] != "1" &&
                    !BaseApplication.instance.user.hasEffectiveSubscribeOrCredit()
                ) {
                    val user: UserInfo = BaseApplication.instance.user
                    // currentNumberExpired is compared with true, so null counts as not expired
                    // and leads to the DialogFlags path.
                    if (!user.apPls.isEmpty() && user.currentNumberExpired == true) {
                        // first() throws if no ISubModule provider is registered, and the cast
                        // throws if that provider is not a SubscribeNavigator.
                        val rr = ServiceLoader.load(ISubModule::class.java).first() as SubscribeNavigator
                        rr.openDialog(activity, "ChooseNumberDialog")
                    } else {
                        DialogFlags.showDialog(
                            ServiceLoader.load(ISubModule::class.java).first(),
                            activity,
                            "ChooseNumberDialog",
                        )
                    }
                } else {
                    BindPhoneActivity.startWithSource(activity, "Setting")
                    EventRouter.instance.trackSimpleEvent("setting_linked_number", null)
                }
            }
        }
    }
}
