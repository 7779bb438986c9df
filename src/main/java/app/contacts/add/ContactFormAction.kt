/*
 * Handles results delivered to the add-contact screen, with one kind code per result type: a
 * Boolean save or delete outcome, a loaded TableAppContact that fills the form, or an uploaded
 * image path that updates the avatar. Successful outcomes post EventBus events and close the
 * activity through onResult, while failures leave the screen open. Loading a contact rebuilds the
 * phone-number rows and wires each row to the activity's text watcher and to a delete action.
 */
package app.contacts.add

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.RefreshContactEvent
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.model.DeleteContactEvent
import ai.braw.contacts.ui.AIAddContactActivity
import ai.braw.contacts.view.EditDeletePhoneView
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import app.logging2.Logger2
import app.util.floatDpToPx
import com.aiphone.secondphonenumber.R
import org.greenrobot.eventbus.EventBus

class ContactFormAction(
    private val activity: AIAddContactActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 2 posts DeleteContactEvent as well as RefreshContactEvent, and every other kind posts
     * only the refresh. A false result does nothing, so the user stays on the screen.
     */
    private fun onResult(success: Boolean) {
        when (kind) {
            2 -> {
                if (success) {
                    EventBus.getDefault().post(RefreshContactEvent(true))
                    EventBus.getDefault().post(DeleteContactEvent())
                    activity.finish()
                }
            }
            else -> {
                if (success) {
                    EventBus.getDefault().post(RefreshContactEvent(true))
                    activity.finish()
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // These kinds need a Boolean argument; anything else fails the cast with
            // ClassCastException.
            0, 2, 3 -> onResult(p1 as Boolean)
            1 -> {
                val detail = p1 as TableAppContact
                activity.mBinding.lastNameEdit.setText(detail.firstName)
                activity.mBinding.noteEdit.setText(detail.lastName)
                activity.mBinding.firstNameEdit.setText(detail.note)
                activity.setAvatar(
                    detail.avatarUrl,
                    detail.avatarColor,
                    detail.fullName,
                    detail.numbers
                )
                // Existing rows are cleared first, so loading a contact twice does not duplicate
                // phone rows.
                activity.mBinding.addedNumbersLayout.removeAllViews()

                // Numbers are stored as one '#'-separated string and empty pieces are skipped, so
                // "123#456#" splits into "123", "456" and "" and builds two rows.
                for (number in detail.numbers.split("#")) {
                    if (!TextUtils.isEmpty(number)) {
                        val phoneView = EditDeletePhoneView(activity)
                        phoneView.setEditTxtContent(number)
                        // Delete action kind 1 removes this row and rechecks whether the save
                        // button stays enabled.
                        phoneView.setDeleteListener(RemovePhoneViewAction(activity, phoneView, 1))
                        phoneView.editView.addTextChangedListener(activity.textWatcher)
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(
                            0, 0, 0,
                            BaseApplication.instance.floatDpToPx(12f)
                        )
                        activity.mBinding.addedNumbersLayout.addView(phoneView, params)
                    }
                }
            }
            else -> {
                val imagePath = p1 as String?
                Logger2.log(
                    "AIAddContactActivity",
                    "uploadImageLiveData $imagePath"
                )
                // A null or empty path means there is no new image: in edit mode the avatar falls
                // back to the contact held in resultLiveData, and otherwise it is left as it is.
                if (imagePath == null || imagePath.length == 0) {
                    if (activity.addContactVm.isEditMode) {
                        val savedContact = activity.addContactVm.resultLiveData.value as TableAppContact?
                        if (savedContact != null) {
                            activity.setAvatar(
                                savedContact.avatarUrl,
                                savedContact.avatarColor,
                                savedContact.fullName,
                                savedContact.numbers
                            )
                        }
                    }
                    return
                }

                // A new image carries no color, name or numbers, and canSave() decides whether the
                // save button is enabled afterwards.
                activity.setAvatar(imagePath, 0, null, null)
                activity.mBinding.titleBar.setRightText(
                    activity.getString(R.string.str_save_btn),
                    activity.canSave()
                )
            }
        }
    }
}
