/*
 * Keeps the contact id and number that AiContactInfoActivity loads, and exposes the loaded
 * contact, loading, error and success states as LiveData for it to observe. loadContactInfo logs
 * the request and runs LoadContactInfoJob in viewModelScope with this view model, so the job is
 * cancelled when the view model is cleared.
 */
package ai.braw.contacts.ui

import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.contacts.db.TableAppContact
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network3.ApiService
import app.logging2.Logger2

class AiContactInfoVm(val commonService: ApiService) : BaseHttpViewModel() {
    val logTag = "tagContactInfoVm"
    val contactLiveData: MutableLiveData<TableAppContact> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    val successLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * -1 means no stored contact, matching the activity's default for the "id" extra.
     */
    var contactId: Long = -1
    var phoneNumber: String = ""
    /**
     * Splits the current contact's "#"-joined numbers without dropping empty pieces, so "123#"
     * gives ["123", ""]; with no contact loaded the list is empty.
     */
    fun getPhoneNumbers(): List<String> {
        return contactLiveData.value?.numbers?.split(
            "#"
        ) ?: emptyList()
    }

    override fun loadData(bundle: Bundle?) {
    }

    fun loadContactInfo(id: Long, phoneNumber: String) {
        Logger2.i(logTag, "loadContactInfo id:$id phoneNumber:$phoneNumber")
        viewModelScope.launch {
            app.contacts.add.LoadContactInfoJob(id, phoneNumber, this@AiContactInfoVm)()
        }
    }

    override suspend fun httpRequest(bundle: Bundle?) {
        return Unit
    }

    override fun httpError(error: Exception) {
    }
}
