package ai.braw.contacts.ui

import ai.braw.contacts.model.ContactEntity
import android.app.Activity
import android.content.Intent

/**
 * Returns the contact with the chosen number to the caller of SelectContactActivity. Un-merged
 * from aicall.calls.SwitchLambda (kind 19).
 */
class SelectNumbersResult(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (List<String>) -> Any? {

    override fun invoke(p1: List<String>): Any? {
        val selectNumbers = p1
        val activity = first as SelectContactActivity
        // The result list always holds exactly one contact, built from the number that
        // u_2.u0 takes from the selection.
        val item = activity.contactVm.buildContactItem(second as ContactEntity, selectNumbers.firstOrNull() as String?)
        val intent = Intent()
        intent.putParcelableArrayListExtra("selectContactList", ArrayList(listOf(item)))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        return true
    }
}
