package app.contacts.add

import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.SelectContactActivity
import app.binding3.ContactPermissionBinding
import app.util.showToast
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Ref

/**
 * Told the numbers picked in the number sheet of a multi-number contact in multi-select
 * (PhoneNumberDialogs.showReceiverDialog). The contact's entries in hasSelectedContacts are
 * replaced by one item per picked number; an empty pick drops the contact. Returns true when the
 * sheet may close, false (with a toast) when the pick would go over maxSelectNumber.
 */
class NumberSelectionCallback(
    private val activity: SelectContactActivity,
    private val selectedNumbers: Ref.ObjectRef<List<String>>,
    private val entity: ContactEntity,
    private val selected: Boolean,
    private val position: Int
) : (List<String>) -> Any? {
    override fun invoke(numbers: List<String>): Any? {
        val vm = activity.contactVm
        val others = vm.hasSelectedContacts.count { it.contactId != entity.id }
        if (vm.maxSelectNumber > 1 && others + numbers.size > vm.maxSelectNumber) {
            activity.showToast(activity.getString(R.string.select_contacts_sent_limit))
            return false
        }
        // With a limit of one a new pick replaces the whole selection, as in setSelectedItem.
        if (vm.maxSelectNumber == 1 && numbers.isNotEmpty()) {
            vm.hasSelectedContacts.clear()
            vm.selectedEntities.clear()
        }
        vm.hasSelectedContacts.removeAll { it.contactId == entity.id }
        vm.selectedEntities.remove(entity)
        numbers.forEach { vm.hasSelectedContacts.add(vm.buildContactItem(entity, it)) }
        if (numbers.isNotEmpty()) {
            vm.selectedEntities.add(entity)
        }
        selectedNumbers.element = numbers
        (activity.mBinding as ContactPermissionBinding).titleBar.setRightText(
            activity.getString(R.string.done),
            vm.hasSelectedContacts.isNotEmpty()
        )
        activity.selectionListener?.setSelectedPosition(if (numbers.isEmpty()) -1 else position)
        (activity.mBinding as ContactPermissionBinding).indexableLayout.adapter.notifyDataSetChanged()
        return true
    }
}
