/*
 * Callback that either updates the "to" field of the contact-choosing screen or forwards text to
 * that screen's view model, depending on the mode fixed at construction. Mode 0 expects a nullable
 * ContactItem, while any other mode expects a String, and a value of the wrong type makes the cast
 * throw.
 */
package contact.sender

import ai.braw.common.model.ContactItem
import ai.braw.common.model.displayName
import ai.braw.contacts.ui.choosesender.SelectContactWithChooseFromToActivity
import android.view.View
import com.aiphone.secondphonenumber.R

// Mode 0 shows the chosen contact; other modes pass the typed text on to the view model.
class ContactSelectionHandler(
    private val activity: SelectContactWithChooseFromToActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null value here means no contact is chosen, so the field goes back to its
                // empty, hinted state.
                val displayName = value as ContactItem?
                if (displayName == null) { // Clear previous selection
                    activity.mBinding.layoutFromTo.etToNumber.setText("")
                    activity.mBinding.layoutFromTo.etToNumber.hint = activity.getString(R.string.contacts_enter_phone_or_contact_hint)
                    activity.mBinding.layoutFromTo.tvToContact.visibility =
                        View.GONE
                } else {
                    // Show selected contact name
                    activity.mBinding.layoutFromTo.etToNumber.setText("")
                    activity.mBinding.layoutFromTo.etToNumber.hint = ""
                    activity.mBinding.layoutFromTo.tvToContact.visibility =
                        View.VISIBLE
                    activity.mBinding.layoutFromTo.tvToContact.text = displayName.displayName()
                }
            }
            else -> {
                val displayName = value as String
                // postValue delivers the text to observers later on the main thread, so this call
                // does not update them synchronously.
                activity.contactVm.inputText.postValue(displayName)
            }
        }
    }
}
