/*
 * Holds the state of the create-chat screen as LiveData for the activity to observe: the recipient
 * selection, contact search results, the current search keyword and the message signature of a
 * sender number. Contacts enter the selection through addSelectedContact or filterUniqueContacts,
 * both of which reject blank phones and keep one contact per phone. Searches run in viewModelScope
 * against ChatDatabaseOperations, and signatures are read from a JSON list kept in preferences.
 */
package ai.braw.aichat.ui.createchat

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactItem
import ai.braw.common.model.MessageSignatureInfo
import ai.braw.common.model.SMSGroup
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import app.info.IContactsModule
import app.db.ChatDatabaseOperations
import java.util.ServiceLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util.GsonUtils
import unnamed.getPrefValue

class CreateChatViewModel @Inject constructor(
    val repository: ChatDatabaseOperations
) : BaseViewModel() {

    val contactsModule = ServiceLoader.load(IContactsModule::class.java).first()
    val sendEvent = MutableLiveData<Any?>()

    /**
     * Both lists are read once from the current user, when the view model is created.
     */
    val numberList = BaseApplication.instance.user.let { it.numberList }
    val secondaryNumberList = BaseApplication.instance.user.let { it.getNumberListStrings() }

    val searchKeyword = MutableLiveData<String>("")

    val messageSignature = MutableLiveData<MessageSignatureInfo?>()
    @set:JvmName("setSearchTextValue")
    var searchText = ""

    //用于搜索列表全局展示的
    val searchResults = MutableLiveData<ArrayList<ContactItem?>>()

    //用于联系人标签列表合并展示的
    val selectedContacts = MutableLiveData<MutableList<ContactItem>>()


    /** Adds the contact when its phone is not blank and not already selected. Returns true when added. */
    fun addSelectedContact(contact: ContactItem?): Boolean {
        contact?.phone?.let { phone ->

            if (phone.isBlank()) return false

            // The existing list is changed in place and set again; observers are still notified,
            // because LiveData dispatches every setValue call, even with the same instance.
            val current = this@CreateChatViewModel.selectedContacts.value ?: mutableListOf()
            val exists = current.any { it.phone == contact.phone}
            return if (!exists) {
                current.add(contact)
                this@CreateChatViewModel.selectedContacts.value = current
                true
            } else {

                false
            }
        }
        return false
    }

    fun setSearchText(text: String) {
        searchText = text
        if (text.isEmpty()) {
            searchResults.value = arrayListOf()

        } else {
            viewModelScope.launch {
                val conversations = repository.searchTextSRecordList(text)
                // Drops the results of an overtaken search: typing "ab" then "abc" discards the
                // "ab" results if they arrive last, since searchText is then "abc".
                if (text == searchText) searchResults.value = ArrayList(conversations)
            }
        }
    }

    /** Publishes the stored signature of the given number when it is enabled and not empty, else null. */
    fun getMessageSignature(fromNumber: String) {
        // The preference holds a JSON array of MessageSignatureInfo; the first entry whose
        // phoneNumber equals fromNumber is used, and a match with openMessageSignature off or
        // empty text publishes null.
        val saved = BaseApplication.getPrefValue("MESSAGE_SIGNATURE_INFO", "") as String
        if (saved.isNotEmpty()) {
            val tempMessageSignatureList: ArrayList<MessageSignatureInfo> =
                GsonUtils.gson.fromJson(saved, object : TypeToken<ArrayList<MessageSignatureInfo>>() {}.type)
            val match = tempMessageSignatureList.firstOrNull { it.phoneNumber == fromNumber }

            messageSignature.value = if (match !=null && match.openMessageSignature && match.messageSignatureInfo.isNotEmpty()) match else null
        } else {
            messageSignature.value = null
        }
    }

    /** True when the selected contact count has reached the group limit (1 when groups are off). */
    fun isMemberLimitReached(): Boolean {
        val current = selectedContacts.value?.size?: 0
        val group: SMSGroup? = BaseApplication.instance.appConfig.smsGroup
        // For example, an enabled group with maxMemberCount 5 allows five recipients, the fifth
        // making this true; a missing or disabled group, or a count below 1, caps the selection at
        // one.
        val max = if (group != null && group.enable == 1 && group.maxMemberCount >= 1) group.maxMemberCount else 1
        return current >= max
    }


    /** Keeps contacts with a non-blank phone, one per phone number, and publishes them as the selection. */
    fun filterUniqueContacts(contacts: ArrayList<ContactItem>): ArrayList<ContactItem> {
        val unique: ArrayList<ContactItem> = ArrayList()
        // The first contact of each phone is kept: [A 123, B 123, C blank] gives [A]. Publishing
        // replaces any earlier selection rather than merging with it.
        for (c in contacts) {
            if (c.phone.isNullOrBlank() || unique.any { it.phone == c.phone}) continue
            unique.add(c)
        }
        selectedContacts.value = unique
        return unique
    }

    /**
     * Does nothing; this view model loads on demand through setSearchText and getMessageSignature.
     */
    override fun loadData(savedInstanceState: Bundle?) {
    }

    /** Publishes the stored message signature of [fromNumber] (getMessageSignature). */
    fun loadMessageSignature(fromNumber: String) = getMessageSignature(fromNumber)
}
