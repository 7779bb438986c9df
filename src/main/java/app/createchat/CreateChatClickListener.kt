/*
 * Handles clicks on the create-chat screen, with behaviour chosen by the id fixed at construction.
 * Id 0 reveals the tag layout and hides the more-contacts label, and id 1 hides the soft keyboard.
 * Id 2 opens a contact picker, whose result returns through the activity's contactPickerLauncher.
 * Any other id opens the sender dialog, and the dialog's choice is handled by CreateChatCallback
 * mode 4.
 */
package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatActivity
import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.info.IContactsModule
import app.phonenumber.dialog.PhoneNumberDialogs
import app.logging2.Logger2
internal class CreateChatClickListener(
    val activity: CreateChatActivity,
    private val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.clickId) {
            0 -> {
                activity.mBinding.tagFlowLayout.visibility = View.VISIBLE
                activity.mBinding.moreContactText.visibility = View.GONE
            }
            1 -> {
                val currentFocus = activity.window.peekDecorView()
                // peekDecorView can return null before the window exists, and hiding the keyboard
                // needs a window token, so both are checked.
                if (currentFocus != null && currentFocus.windowToken != null) {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
            2 -> {
                Logger2.debug(
                    "AiChatCreateChatActivity",
                    "go to select contacts smsGroupConfig:" + BaseApplication.instance.appConfig.smsGroup
                )
                val smsGroup = BaseApplication.instance.appConfig.smsGroup
                val contactPickerLauncher = activity.contactPickerLauncher
                val contactsModule = activity.contactsModule

                // Stays null when there is no SMS group config, which falls back to the plain picker
                var result: Unit? = null
                val smsGroupConfig = smsGroup
                if (smsGroupConfig != null) {
                    // An enable value of 1 opens the multi-select picker, seeded with the current
                    // selection and capped at maxMemberCount. Any other value opens
                    // startSelectContactWithAdd instead.
                    if (smsGroupConfig.enable == 1) {
                        var value = activity.mViewModel.selectedContacts.value
                        // A null selection is replaced by an empty list, so the picker starts with
                        // nothing chosen.
                        if (value == null) {
                            value = mutableListOf()
                        }
                        (contactsModule as IContactsModule).startSelectContact(
                            activity,
                            value ,
                            smsGroupConfig.maxMemberCount,
                            contactPickerLauncher
                        )
                    } else {
                        (contactsModule as IContactsModule).startSelectContactWithAdd(
                            activity,
                            contactPickerLauncher
                        )
                    }
                    // Marks the config path as handled, so the fallback below is skipped.
                    result = Unit
                }
                if (result == null) {
                    (contactsModule as IContactsModule).startSelectContactWithAdd(activity, contactPickerLauncher)
                }
            }
            else -> {
                // The dialog gets the current searchKeyword and the secondary number list. Mode 4
                // writes the choice back to searchKeyword and loads its signature.
                PhoneNumberDialogs.showSenderDialog(
                    activity,
                    activity.mViewModel.searchKeyword.value as String?,
                    activity.mViewModel.secondaryNumberList,
                    CreateChatCallback(activity, 4)
                )
            }
        }
    }
}
