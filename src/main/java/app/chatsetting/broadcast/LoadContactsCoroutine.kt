/*
 * Fills in contact details for a chat's settings, loads its conversation and, for a single
 * contact, queries call and SMS rates. Each ContactItem is updated in place from the contacts
 * module, and then the list, the conversation's first user and its pinned flag are posted to the
 * view model's LiveData. Only when isBlocked is false does it refresh the contact's block status
 * and post the rate response to the error LiveData, with showLoading true while the query runs.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactItem
import ai.braw.common.model.QueryCallAndSmsRateReq
import ai.braw.common.model.QueryCallAndSmsRateRes
import unnamed.ContactManager
import app.info.IContactsModule
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import java.util.Locale
import java.util.ServiceLoader

class LoadContactsCoroutine(
    private val viewModel: ChatSettingViewModel,
    private val contacts: List<ContactItem>,
) {

    suspend fun run(): Unit? {
        // isBlocked is true for two or more contacts, so 3 items give true and skip the rate query
        // below, while one or zero items give false.
        viewModel.isBlocked = contacts.size > 1
        contacts.forEach { item ->
            with(ServiceLoader.load(IContactsModule::class.java).first() as ContactManager) {
                val phone = item.phone
                val found = findContactItem(phone, item.contactId.toString())
                if (found != null) {
                    item.name = found.name
                    item.avatarLocalPath = found.avatarLocalPath
                    item.contactId = found.contactId
                    item.isLocalContact = found.isLocalContact
                    item.localContactId = found.localContactId
                } else {
                    item.name = ""
                    item.avatarLocalPath = ""
                    item.contactId = -1L
                    item.isLocalContact = false
                    item.localContactId = -1L
                }
            }
        }

        // postValue can be called from any thread, which setting value directly cannot.
        viewModel.contactList.postValue(contacts)
        val conversations = viewModel.repository
        val conversation = conversations.getChatConversation(viewModel.conversationId)
        viewModel.chatConversation = conversation
        viewModel.blockStatus.postValue(conversation.users[0])
        viewModel.loading.postValue(conversation.isPinned)
        val user = BaseApplication.getInstance().user
        val numbers = user.numberList
        // The request's pid comes from the user's number that equals fromNumber, and it is null
        // when nothing matches.
        val phoneNumber = numbers.firstOrNull { it.phNum == viewModel.fromNumber }
        Logger2.info("AiChat.ChatSettingViewModel", "loadData conId=${conversation.conId} isBroadcast:${viewModel.isBlocked}  contactListSize:${contacts.size}")
        if (!viewModel.isBlocked) {
            Logger2.info("AiChat.ChatSettingViewModel", "initContactList isBroadcast:${viewModel.isBlocked} ")
            val contact = contacts.firstOrNull() ?: return Unit
            Logger2.info("AiChat.ChatSettingViewModel", "initContactList $contact")
            viewModel.updateTargetNumberBlockStatus(contact)
            viewModel.showLoading.postValue(true)
            // The calling code is derived from the internationally formatted number and
            // upper-cased with Locale.ROOT, so the device locale does not affect it.
            val formattedPhone = PhoneNumberUtils2.formatInternational(contact.phone, false).toString()
            val req = QueryCallAndSmsRateReq(
                PhoneNumberUtils2.formatCallingCode(formattedPhone).uppercase(Locale.ROOT),
                formattedPhone,
                tgNum = contact.phone,
                pid = phoneNumber?.pid,
            )
            Logger2.info("AiChat.ChatSettingViewModel", "queryCallAndSmsRate req=$req")
            try {
                val valueData = viewModel.apiService.queryCallAndSmsRate(req).data
                // A missing response becomes an empty QueryCallAndSmsRateRes, so observers always get
                // a value. If the query throws, the loading flag is still reset.
                if (valueData != null) {
                    Logger2.info("AiChat.ChatSettingViewModel", "queryCallAndSmsRate response=${valueData}")
                    viewModel.error.postValue(valueData)
                } else {
                    viewModel.error.postValue(QueryCallAndSmsRateRes())
                }
            } finally {
                viewModel.showLoading.postValue(false)
            }
        }
        return Unit
    }
}
