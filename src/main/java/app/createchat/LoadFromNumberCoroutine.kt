/*
 * Picks a sender for the first selected contact, taking the latest from-number stored in the
 * conversation table and passing it through getValidNumber. Nothing happens when the selection is
 * null or empty.
 */
package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatViewModel
import ai.braw.common.base.app.BaseApplication
import app.logging2.Logger2
internal suspend fun loadFromNumber(viewModel: CreateChatViewModel){
	viewModel.selectedContacts.value?.run {
		getOrNull(0)?.let { firstContact ->
			val getLatestFromPhoneNumber =
				viewModel.repository.chatConversationDao.getLatestFromPhoneNumber(firstContact.phone) as String?
			val validNumber =
				BaseApplication.instance.user.getValidNumber(getLatestFromPhoneNumber)
			Logger2.debug(
				"AiChat.CreateChatViewModel", "getFromNumber conversationFromNumber=" + getLatestFromPhoneNumber + ", validFromNumber=" + validNumber
			)
			// An empty valid number leaves the current searchKeyword and message signature
			// untouched.
			if (validNumber.isNotEmpty()) {
				viewModel.searchKeyword.value = validNumber
				viewModel.getMessageSignature(validNumber)
			}
		}
	}
}
