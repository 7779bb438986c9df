/*
 * Renders a contact list into the chat settings screen's profile binding. When the view model's
 * isBlocked flag is set, it shows a broadcast header listing every contact's display name.
 * Otherwise it shows only the first contact's name, formatted phone, avatar and an add or edit
 * action. Both paths end by writing the send-via line for the sending number. activity.mViewModel
 * and mBinding must already be a ChatSettingViewModel and a UserProfileBaseBinding, or the casts
 * throw.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingActivity
import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactItem
import ai.braw.common.model.displayName
import android.view.View
import app.chat.ChatHelper
import app.common.util.AbstractEncoder
import app.ui.binding2.UserProfileBaseBinding
import app.util.PhoneNumberUtils2
import com.aiphone.secondphonenumber.R

class ChatSettingContactsBinder(private val activity: ChatSettingActivity) : (Any?) -> Unit {
    override fun invoke(contacts: Any?) {
        @Suppress("UNCHECKED_CAST")
        val contactList = contacts as List<ContactItem>

        if ((activity.mViewModel as ChatSettingViewModel).isBlocked) {
            (activity.mBinding as UserProfileBaseBinding).titleBar.setTitleText(activity.getString(R.string.broadcast))
            val titleBar = (activity.mBinding as UserProfileBaseBinding).titleBar
            titleBar.tvRight.setVisibility(View.GONE)
            titleBar.ivRight.setVisibility(View.GONE)

            // Joins display names with a bare comma and no space, e.g. Ann, Bob and Cy become
            // "Ann,Bob,Cy"; the index check keeps a comma off the last name.
            val sb = StringBuilder()
            var contactIndex = 0
            contactList.forEach { contactItem ->
                sb.append(displayName(contactItem))
                if (contactIndex < contactList.size - 1) {
                    sb.append(",")
                }
                contactIndex++
            }
            (activity.mBinding as UserProfileBaseBinding).infoThirdText.setText(ChatHelper.instance.let {
                sb.toString()
            })
            (activity.mBinding as UserProfileBaseBinding).containerLayout.setVisibility(View.GONE)
            (activity.mBinding as UserProfileBaseBinding).detailsGroup.setVisibility(View.GONE)
            (activity.mBinding as UserProfileBaseBinding).badgeImage.setVisibility(View.VISIBLE)
            (activity.mBinding as UserProfileBaseBinding).avatarImage.setImageResource(R.drawable.profile_broadcast)
        } else {
            // Only the first contact is shown, and an empty list leaves this part of the header
            // untouched. A negative contactId, such as the -1 that ContactNameSyncCoroutine sets
            // for unknown numbers, gets the add-contact icon; otherwise the edit label is shown.
            contactList.firstOrNull()?.let { contact ->
                if (contact.contactId < 0) {
                    (activity.mBinding as UserProfileBaseBinding).titleBar.setRightIcon(R.drawable.icon_chatsetting_nav_addcontact)
                } else {
                    (activity.mBinding as UserProfileBaseBinding).titleBar.setRightText(
                        activity.getString(R.string.aichat_edit_action), true
                    )
                }
                (activity.mBinding as UserProfileBaseBinding).titleBar.setTitleText(displayName(contact))
                (activity.mBinding as UserProfileBaseBinding).infoThirdText.setText(
                    PhoneNumberUtils2.formatInternationalCached(contact.phone)
                )
                (activity.mBinding as UserProfileBaseBinding).titleBar.setOnRightClickListener(
                    EditContactAction(contact, activity)
                )

                (activity.mBinding as UserProfileBaseBinding).avatarImage.setImageDrawable(null)
                // The avatar view is cleared just above, so no earlier image stays set when the
                // local path, name and colour are passed to the loader.
                AbstractEncoder.loadAvatar(
                    (activity.mBinding as UserProfileBaseBinding).avatarImage,
                    contact.avatarLocalPath, displayName(contact), contact.avatarColor
                )
            }
        }

        val number = BaseApplication.getInstance().user.getNumberDisplayName((activity.mViewModel as ChatSettingViewModel).fromNumber)
        val formattedNumber = PhoneNumberUtils2.formatInternationalCached((activity.mViewModel as ChatSettingViewModel).fromNumber)
        // The number's display name is added in parentheses only when it is non-empty, e.g.
        // "<formatted> (Work)"; otherwise the formatted number stands alone.
        val sendVia = if (number.isNotEmpty()) "$formattedNumber ($number)" else formattedNumber
        (activity.mBinding as UserProfileBaseBinding).infoFourthText.setText(
            activity.getString(R.string.aichat_send_via, sendVia)
        )
    }
}
