/*
 * Removes one phone-number row from the add-contact form when its delete control fires.
 */
package app.contacts.add

import ai.braw.contacts.ui.AIAddContactActivity
import ai.braw.contacts.view.EditDeletePhoneView
import com.aiphone.secondphonenumber.R

class RemovePhoneViewAction(
    private val activity: AIAddContactActivity,
    private val view: EditDeletePhoneView,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 also recheck canSave(), so the save button reflects the shorter list;
            // other kinds only drop the row.
            0, 1 -> {
                activity.mBinding.addedNumbersLayout.removeView(view)
                activity.mBinding.titleBar.setRightText(
                    activity.getString(R.string.str_save_btn),
                    activity.canSave()
                )
            }
            else -> {
                activity.mBinding.addedNumbersLayout.removeView(view)
            }
        }
    }
}
