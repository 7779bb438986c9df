package app.number.choose

import ai.braw.common.model.NumberRespInfo
import ai.braw.common.widget.DialogInfo
import android.view.View
import app.analytics.EventRouter
import app.dialog.DialogHelper
import app.util.PhoneNumberUtils2
import com.aiphone.secondphonenumber.R

/**
 * A number row of NumberListAdapter: shows the congratulation dialog for the picked number. When
 * the adapter's flag is set the user already has a number, so the dialog warns that the old one is
 * replaced and confirms through NumberPickCallback; otherwise the first-pick event is logged and
 * NumberCheckCallback handles the choice.
 * Un-merged from app.subscribe.ClickListener (type 6); index and adapter as it passed them. Its
 * positional DialogInfo arguments (another DialogInfo version) are given here by name: the later
 * text is the sub-button (replace) or the cancel text (first pick), the number and the message go
 * to numberText and numberSelectMemoText, and showClose, hintCenter, dismissClickOutside and
 * confirmDismiss are false.
 */
class NumberPickClickListener(
    @JvmField val index: Int,
    @JvmField val listAdapter: NumberListAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val icon = R.drawable.img_getnumber_h
        val activity = listAdapter.activity
        val items = listAdapter.items
        val number = (items[index] as NumberRespInfo).phNum.toString()
        val formattedNumber = PhoneNumberUtils2.formatInternationalCached(number)
        val list = ArrayList<DialogInfo>()
        if (listAdapter.flag) {
            list.add(
                DialogInfo(
                    title = activity.getString(R.string.your_new_number),
                    icon = icon,
                    isShowClose = false,
                    confirmText = activity.getString(R.string.change_number),
                    confirmSubText = activity.getString(R.string.maybe_later),
                    numberText = formattedNumber,
                    numberSelectMemoText = activity.getString(R.string.if_you_switch_to_a_new_number_the_old_number_will_be_deleted),
                    hintCenter = false,
                    dismissClickOutside = false,
                    confirmDismiss = false
                )
            )
            // Both branches show their dialog under the same tag. The callback receives the
            // adapter and the clicked index, not the number itself.
            DialogHelper.showCongratulationOrReplacementDialog(
                activity, list, NumberPickCallback(listAdapter, index), "CONGRATULATION_SELECTNUM"
            )
        } else {
            // Logged only on the first-pick path, never when replacing a number.
            EventRouter.instance.trackSimpleEvent("num_pick_btn", null)
            list.add(
                DialogInfo(
                    title = activity.getString(R.string.congratulations),
                    icon = icon,
                    hint = activity.getString(R.string.this_is_your_second_number),
                    isShowClose = false,
                    cancelText = activity.getString(R.string.maybe_later),
                    confirmText = activity.getString(R.string.btn_continue),
                    numberText = formattedNumber,
                    numberSelectMemoText = activity.getString(R.string.you_will_enjoy_the_service_after_subscription),
                    hintCenter = false,
                    dismissClickOutside = false,
                    confirmDismiss = false
                )
            )
            DialogHelper.showCongratulationOrReplacementDialog(
                activity, list, NumberCheckCallback(listAdapter, index), "CONGRATULATION_SELECTNUM"
            )
        }
    }
}
