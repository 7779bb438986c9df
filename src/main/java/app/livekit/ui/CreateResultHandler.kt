/*
 * Reacts to a create-video result by deciding whether the call may go ahead or a low-balance
 * dialog must come first. The button's loading state is cleared before anything else, so even a
 * null result stops the spinner. When no balance has been loaded, the permission check runs at
 * once. Otherwise the balance's call time picks one of three paths, and only the highest tier goes
 * straight to permissions. Both dialogs take the first ISubModule found by ServiceLoader and pass
 * it to their callbacks.
 */
package app.livekit.ui

import ai.braw.aicall.model.VideoCreateRes
import ai.braw.aicall.model.VideoQueryBalanceRes
import ai.braw.aicall.ui.video.LivekitVideoShareActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import app.binding.SettingsBaseBinding
import app.dialog.DialogHelper
import app.info.ISubModule
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader

internal class CreateResultHandler(
    private val activity: LivekitVideoShareActivity,
) : Function1<VideoCreateRes?, Unit> {
    override fun invoke(res: VideoCreateRes?) {
        (activity.mBinding as SettingsBaseBinding).actionButton.hideLoading()
        if (res == null) return

        val model = activity.viewModel
        val balanceState = model.balance
        val balanceValue = balanceState.value
        if (balanceValue == null) {
            activity.checkPermissions()
            return
        }

        // Falls back to 0.0 when the user's credit text is missing or not a number, so the dialog
        // then shows 0.00.
        val shownBalance = BaseApplication.getInstance().user.creditNum?.toDoubleOrNull() ?: 0.0
        val callTime = (balanceState.value as VideoQueryBalanceRes).canCallTime

        // Below 60 the dialog only offers adding credit: a call time of 45 lands here, while 60
        // falls through to the next check.
        if (callTime < 60L) {
            // Negative credit is shown as 0; otherwise it is shown with two decimals, so 7.5
            // becomes 7.50.
            val balanceString = if (!(shownBalance < 0.0)) "%.2f".format(*arrayOf<Any>(shownBalance)) else "0"
            // first() throws if no ISubModule implementation is registered.
            val subModule = ServiceLoader.load(ISubModule::class.java).first()
            DialogHelper.showDialogWithView(
                activity,
                DialogInfo(
                    activity.getString(R.string.insufficient_balance_video),
                    null,
                    activity.getString(R.string.balance_less_call_video),
                    false,
                    activity.getString(R.string.your_balance_credits_video, balanceString),
                    null,
                    activity.getString(R.string.add_credit_now_video),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    null,
                    false,
                    false,
                    false,
                ),
                null,
                NumberDialogCallback(subModule, activity),
            )
            return
        }

        // From 60 up to 299 the dialog also offers continuing the call and adds a hint text; 300
        // or more skips both dialogs.
        if ((balanceState.value as VideoQueryBalanceRes).canCallTime < 300L) {
            val balanceString = if (!(shownBalance < 0.0)) "%.2f".format(*arrayOf<Any>(shownBalance)) else "0"
            val subModule = ServiceLoader.load(ISubModule::class.java).first()
            val shareDialog = NumberDialogShareCallback(subModule, activity, activity)
            val dialogInfo = DialogInfo(
                activity.getString(R.string.insufficient_balance_video),
                null,
                activity.getString(R.string.balance_less_call_video),
                false,
                activity.getString(R.string.your_balance_credits_video, balanceString),
                null,
                activity.getString(R.string.add_credit_now_video),
                null,
                null,
                activity.getString(R.string.continue_to_call_video),
                null,
                null,
                null,
                true,
                null,
                false,
                false,
                false,
            )
            dialogInfo.confirmSubText = activity.getString(R.string.continue_to_call_video)
            dialogInfo.hint = activity.getString(R.string.balance_less_5_call_video)
            DialogHelper.showDialogWithView(activity, dialogInfo, null, shareDialog)
            return
        }

        activity.checkPermissions()
    }
}
