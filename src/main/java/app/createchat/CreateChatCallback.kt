/*
 * Routes one argument to the create-chat screen, with behaviour chosen by the mode fixed at
 * construction. Modes 0 and 1 both pass a contact list to updateMatches, which checks the mode
 * again. Mode 0 refreshes the search-match list, and mode 1 toggles the more-contacts label and
 * photo button and starts loadFromNumber. Mode 2 applies a message signature and mode 4 takes a
 * chosen sender number. Mode 3 and every other mode add a contact to the selection.
 */
package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatActivity
import ai.braw.common.model.ContactItem
import ai.braw.common.model.MessageSignatureInfo
import android.view.View
import app.util.showToast
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Extends Lambda with arity 1, so an instance can be passed wherever a one-argument Kotlin
 * function is expected.
 */
internal class CreateChatCallback(
    val activity: CreateChatActivity,
    private val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> updateMatches(p1 as List<ContactItem>?)
            // Mode 1 takes the else branch inside updateMatches, not the search-match update.
            1 -> updateMatches(p1 as List<ContactItem>?)
            2 -> {
                // Null input still passes null on to setMessageSignature instead of being ignored.
                val msgSignInfo = p1 as MessageSignatureInfo?
                if (msgSignInfo != null) {
                    activity.mBinding.chatInputView.setMessageSignature(msgSignInfo.messageSignatureInfo)
                } else {
                    activity.mBinding.chatInputView.setMessageSignature(null)
                }
            }
            3 -> {
                val contact = p1 as ContactItem?
                if (contact != null) {
                    // Tags are touched only when addSelectedContact returns true, and input focus
                    // is cleared in both cases.
                    if (activity.mViewModel.addSelectedContact(contact)) {
                        activity.contactAdapter?.tags?.add(contact)
                        activity.contactAdapter?.clearTags()
                        activity.mBinding.tagFlowLayout.clearInputFocus()
                        return
                    }
                    activity.mBinding.tagFlowLayout.clearInputFocus()
                    return
                }
                activity.mBinding.tagFlowLayout.clearInputFocus()
                // A null contact clears focus and shows the number_not_supported toast.
                activity.showToast(activity.getString(R.string.number_not_supported))
            }
            4 -> {
                // This is a non-null cast, so a null argument throws here instead of being
                // skipped.
                val number = p1 as String
                val viewModel = activity.mViewModel
                viewModel.searchKeyword.value = number
                viewModel.loadMessageSignature(number)
            }
            else ->{
                val contact = p1 as ContactItem?
                activity.mBinding.recyclerView.visibility = View.GONE
                // Unlike mode 3, a null contact throws on the !! here, after the search results
                // have already been hidden.
                if (activity.mViewModel.addSelectedContact(contact!!)) {
                    activity.contactAdapter?.tags?.add(contact)
                    activity.contactAdapter?.clearTags()
                    // After a successful add, focus stays in the tag input, whereas mode 3 clears
                    // it.
                    activity.mBinding.tagFlowLayout.requestInputFocus()
                    return
                }
                activity.mBinding.tagFlowLayout.clearInputFocus()
                return
            }
        }
    }

    private fun updateMatches(list: List<ContactItem>?) {
        when (this.mode) {
            0 -> {
                val createChatActivity = activity
                var visibility = 0
                // 0 and 8 are View.VISIBLE and View.GONE, so an empty list hides the match list
                // while a list of two keeps it shown. A null list throws on the !!.
                if (list!!.size <= 0) {
                    visibility = 8
                }
                createChatActivity.mBinding.recyclerView.visibility = visibility
                val mContactSearchMatchAdapter = activity.mContactSearchMatchAdapter
                val keyword = activity.mViewModel.searchText
                mContactSearchMatchAdapter.items = list
                mContactSearchMatchAdapter.keyword = keyword
                mContactSearchMatchAdapter.notifyDataSetChanged()
            }
            else -> {
                if (!list.isNullOrEmpty()) {
                    activity.mBinding.moreContactText.visibility = View.VISIBLE
                    val mViewModel = activity.mViewModel
                    // The sender lookup runs in the view model's scope, and the photo button is
                    // enabled without waiting for it.
                    mViewModel.viewModelScope.launch {
                        loadFromNumber(mViewModel)
                    }
                    activity.mBinding.chatInputView.setPhotoBtnEnable(true)
                    return
                }
                // A null or empty list hides the label and disables the photo button.
                activity.mBinding.moreContactText.visibility = View.GONE
                activity.mBinding.chatInputView.setPhotoBtnEnable(false)
            }
        }
    }
}
