package app.contacts.add

import ai.braw.contacts.ui.AIAddContactActivity
import ai.braw.contacts.ui.SelectContactActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import app.binding3.ContactPermissionBinding

/**
 * The title-bar and permission-banner actions of SelectContactActivity. actionType 0 is back,
 * 1 the right button (Done in multi-select, returning the chosen contacts as "selectContactList";
 * add contact in single-select), 2 closes the allow-permission banner and 3 asks for the contacts
 * permission.
 */
class SelectContactAction(
    private val activity: SelectContactActivity,
    private val actionType: Int
) : () -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke() {
        when (actionType) {
            0 -> activity.onBackPressed()
            1 -> {
                if (activity.contactVm.isMultiSelect()) {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("selectContactList", ArrayList(activity.contactVm.hasSelectedContacts))
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, AIAddContactActivity::class.java))
                }
            }
            2 -> (activity.mBinding as ContactPermissionBinding).allowPermissionView.visibility = View.GONE
            else -> activity.requestContactPermission()
        }
    }
}
