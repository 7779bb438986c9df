/*
 * Callback that takes a "from" phone number and fills both from-fields of the contact screen. It
 * shows the number in international format and a display name that the current user looks up from
 * the number and its index in the view model's phone number list.
 */
package contact.sender

import ai.braw.common.base.app.BaseApplication
import ai.braw.contacts.ui.choosesender.SelectContactWithChooseFromToActivity
import android.view.View
import app.util.PhoneNumberUtils2

// Shows the chosen "from" number and its display name.
internal class FromNumberUpdater(
    private val activity: SelectContactWithChooseFromToActivity,
) : (String) -> Unit {
    override fun invoke(fromNumber: String) {
        val phNum = fromNumber
        val phoneNums = activity.contactVm.phoneNumList
        // indexOfFirst gives -1 when the number is not in the list, and that -1 is passed on
        // unchanged. For example, with numbers ["+1555", "+1666"], "+1666" gives 1.
        val selectedPosition =
            phoneNums.map { it.phNum }.indexOfFirst { it == phNum }

        val fromNumTv = activity.mBinding.layoutFromTo.tvFromNumber
        fromNumTv.text = PhoneNumberUtils2.formatInternational(phNum, true)
        activity.mBinding.layoutFromTo.tvFromName.visibility = View.VISIBLE
        activity.mBinding.layoutFromTo.tvFromName.text = BaseApplication.getInstance()
            .user.getNumberDisplayName(phNum, selectedPosition)
    }
}
