/*
 * Holds the state of the contact-picking screen and turns contact entities or typed numbers into
 * ContactItem values. The activity sets maxSelectNumber, showAllNumber and hasSelectedContacts
 * from its intent before it calls loadContacts, because both buildContactItem and
 * expandEntityNumbers read showAllNumber. loadContacts hands a fresh list to MergeContactsJob in
 * viewModelScope. Results reach the UI through the LiveData fields.
 */
package ai.braw.contacts.ui

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactItem
import ai.braw.contacts.model.ContactEntity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contacts.add.MergeContactsJob
import kotlinx.coroutines.launch
import app.contacts2.ContactHelper
import app.util.AvatarUtils
import app.logging2.Logger2
import app.util.PhoneNumberUtils2

class ContactVm : BaseViewModel() {
    val tag = "tagContactViewModel"
    /**
     * Zero keeps the screen in single-select mode, and any value of 1 or more makes isMultiSelect
     * true.
     */
    var maxSelectNumber = 0
    /**
     * When true, each raw number of a contact becomes its own list entry, and buildContactItem
     * uses matchRawNumber instead of number.
     */
    var showAllNumber = false

    val contactsLiveData = MutableLiveData<List<ContactEntity>>()
    val messageLiveData = MutableLiveData<List<ContactEntity>>()
    val manualContactLiveData = MutableLiveData<ContactItem?>()

    var selectedPosition = -1
    val selectedEntities = arrayListOf<ContactEntity>()
    var hasSelectedContacts: MutableList<ContactItem> = arrayListOf()

    val resultLiveData = MutableLiveData<Any>()

    /** The number typed in the "to" field of the choose-sender screen. */
    val inputText = MutableLiveData<String>()

    /** The user's numbers, any of which the choose-sender screen may send from. */
    val phoneNumList: List<ai.braw.common.model.PhoneNums>
        get() = BaseApplication.instance.user.numberList

    val userNumberList: List<String?> =
        BaseApplication.instance.user.getNumberListStrings()
    @JvmField val userAltNumberList: List<String?> =
        BaseApplication.instance.user.getNumberListStrings()

    fun isMultiSelect() = maxSelectNumber >= 1

    /**
     * For example, "+4155550123" loses the "+" and has 10 digits, so it becomes "14155550123". The
     * calling-code prefix found at its start is then split off and the rest is validated.
     * postValue lets this run off the main thread. Empty input returns without posting, so the
     * last posted value stays.
     */
    fun checkInputNumber(input: String) {
        if (input.isEmpty()) return
        var trimmedInput = input
        if (trimmedInput.startsWith("+")) {
            trimmedInput = trimmedInput.substring(1)
        }
        // A 10-digit number is treated as a North American number without its "1" prefix
        val rawPhoneNumber = if (trimmedInput.length == 10) {
            "1$trimmedInput"
        } else {
            trimmedInput
        }
        val countryCode =
            PhoneNumberUtils2.findCallingCodePrefix(rawPhoneNumber)
        val number = rawPhoneNumber.substring(countryCode.length)
        val p = PhoneNumberUtils2.isValidNumber(number, countryCode)
        Logger2.info(
            "ContactVm",
            "inputContactCheck input=${input}, rawPhoneNumber=${rawPhoneNumber}, countryCode=${countryCode}, number=${number}, isV=$p"
        )
        if (p) {
            // The manual contact has an empty name and keeps rawPhoneNumber, not the stripped
            // number.
            manualContactLiveData.postValue(
                ContactItem(
                    "",
                    rawPhoneNumber,
                    avatarColor = AvatarUtils.randomAvatarColor()
                )
            )
        } else {
            manualContactLiveData.postValue(null)
        }
    }

    fun loadContacts() {
        showLoading.setValue(true)
        val sourceList = arrayListOf<ContactEntity>()
        // Each call builds a new empty list, so earlier loads don't share results with this one.
        viewModelScope.launch { MergeContactsJob(this@ContactVm, sourceList).invoke() }
    }

    /**
     * An explicit phone wins over the entity's numbers. Its area code comes from getCountryCode,
     * which falls back to the default code if it throws and to entity.areaCode if it returns null.
     * With no phone, the number is matchRawNumber in show-all mode and entity.number otherwise.
     */
    fun buildContactItem(
        entity: ContactEntity,
        phone: String?
    ): ContactItem {
        val areaCode =
            if (phone != null) {
                (try {
                    PhoneNumberUtils2.getCountryCode(
                        phone
                    )
                } catch (e: Exception) {
                    PhoneNumberUtils2.getDefaultCountryCode()
                }) ?: entity.areaCode
            } else {
                entity.areaCode
            }
        val number = phone ?: if (showAllNumber) {
            entity.matchRawNumber
        } else {
            entity.number
        }
        val strippedNumber =
            ContactHelper.stripCountryCode(number.orEmpty())

        val item = ContactItem()
        item.name = entity.nick
        // The phone is the area code joined to the stripped number, while number keeps only the
        // stripped part.
        item.phone = areaCode + strippedNumber
        item.avatarLocalPath = entity.avatarLocalPath ?: ""
        item.avatarColor = entity.avatarColor ?: AvatarUtils.avatarColors[0]
        item.contactId = entity.id
        item.areaCode = areaCode
        item.number = strippedNumber
        // dbNumber keeps the unstripped number, and the activity matches already-selected numbers
        // against this field.
        item.dbNumber = number ?: entity.number
        return item
    }

    /**
     * Left empty, since contacts are loaded through loadContacts.
     */
    override fun loadData(savedInstanceState: Bundle?) {
    }

    companion object {

        @JvmStatic
        fun expandEntityNumbers(
            vm: ContactVm,
            destination: ArrayList<ContactEntity>,
            entity: ContactEntity
        ) {
            // For example, an entity with three raw numbers adds three copies, each with
            // matchRawNumber set to one of them. When showAllNumber is false, the entity is added
            // once, unchanged.
            if (vm.showAllNumber) {
                entity.rawNumberList.forEach { rawNumber ->
                    destination += entity.copy(matchRawNumber = rawNumber)
                }
            } else {
                destination += entity
            }
        }
    }
}
