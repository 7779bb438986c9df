/*
 * Holds the add-contact form state and the LiveData that AIAddContactActivity observes, and turns
 * a stored contact into ContactItem records for the IAiChat service. uploadAvatar toggles the
 * inherited showLoading flag around a coroutine in viewModelScope. submitContacts is a static
 * helper, and the member overload forwards to it with this view model.
 */
package ai.braw.contacts.ui

import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.ContactItem
import ai.braw.contacts.db.TableAppContact
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.info.IAiChat
import kotlinx.coroutines.launch
import app.network3.ApiService
import app.contacts2.ContactHelper
import java.util.ServiceLoader

class AddContactVm(val commonService: ApiService) : BaseHttpViewModel() {
    val logTag = "tagContactAddContactVM"
    val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val resultLiveData: MutableLiveData<TableAppContact> = MutableLiveData()
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    val successLiveData: MutableLiveData<Any> = MutableLiveData()
    val toastLiveData: MutableLiveData<Any> = MutableLiveData()
    var phoneNumber: String = ""
    var isEditMode = false
    var isSaving = false

    /**
     * A null or empty path returns before any loading state is posted; postValue lets the flag be
     * set from any thread.
     */
    fun uploadAvatar(bitmap: Bitmap?, path: String?) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        showLoading.postValue(true)
        viewModelScope.launch {
            showLoading.postValue(false)
        }
    }

    override suspend fun httpRequest(bundle: Bundle?) {
        return Unit
    }

    override fun httpError(error: Exception) {
    }

    override fun loadData(bundle: Bundle?) {
    }

    /** Member form of Companion.submitContacts for callers holding the view model. */
    fun submitContacts(contact: TableAppContact, numbers: ArrayList<String>) =
        submitContacts(this, contact, numbers)

    companion object {
        // Splits contact.numbers on "#" and drops empty pieces, so "123#456#" gives two entries.
        // For each number, a non-null splitChinaNumber pair supplies the country code and the
        // national part; otherwise getCountryCode and stripCountryCode supply them. The items and
        // the untouched numbers argument go to the first registered IAiChat provider.
        fun submitContacts(
            viewModel: AddContactVm,
            contact: TableAppContact,
            numbers: ArrayList<String>
        ) {
            val newNumbers = arrayListOf<String>()
            val originNumbers = contact.numbers
            originNumbers.split("#")
                .forEach {
                    if (!TextUtils.isEmpty(it)) {
                        newNumbers.add(it)
                    }
                }
            val contactItems = arrayListOf<ContactItem>().apply {
                newNumbers.forEach {
                    val number2Code = ContactHelper.getCountryCode(it)
                    val number2CodeNameResult = ContactHelper.splitChinaNumber(it)
                    var countryCodeName = number2Code
                    var number2CodeName = ""
                    if (number2CodeNameResult != null) {
                        countryCodeName = number2CodeNameResult.first
                        number2CodeName = number2CodeNameResult.second
                    }
                    if (number2CodeNameResult == null) {
                        number2CodeName = ContactHelper.stripCountryCode(it)
                    }
                    // The raw number fills both the second and the last argument; a null avatarUrl
                    // is passed as an empty string.
                    this.add(
                        ContactItem(
                            contact.fullName,
                            it,
                            contact.id,
                            contact.avatarUrl ?: "",
                            contact.avatarColor,
                            number2CodeName,
                            countryCodeName,
                            it
                        )
                    )
                }
            }
            ServiceLoader.load(IAiChat::class.java).first().updateContactInfo(contactItems, numbers)
        }
    }
}
