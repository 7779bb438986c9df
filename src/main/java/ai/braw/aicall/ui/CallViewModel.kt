/*
 * Holds the dial screen's state for CallActivity: LiveData for the country code, texts, the
 * selected position and the loading flag, plus plain fields for the chosen local line and its
 * candidates. Contacts are fetched at creation only when permission is granted. httpRequest keeps
 * an already chosen line, or else picks the first available one.
 */
package ai.braw.aicall.ui

import ai.braw.aicall.db.CallDao
import ai.braw.businesshours.CallContactAdapter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.ContactCommonInfo
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks2.KeypadResources
import app.info.IContactsModule
import app.network3.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ServiceLoader
import javax.inject.Inject

@HiltViewModel
class CallViewModel @Inject constructor(
    val commonService: ApiService,
    val callDao: CallDao
) : BaseHttpViewModel() {
    /**
     * A separate ServiceLoader lookup from the activity's. first() throws if no implementation is
     * registered.
     */
    val contactsModule =
        ServiceLoader.load(IContactsModule::class.java).first()

    val adapterItems =KeypadResources.keyDrawables
    val ringText = MutableLiveData<String>("")
    val statusText = MutableLiveData<String>("")
    val hintText = MutableLiveData<String>("")
    val errorMessage = MutableLiveData<String>("")


    val numberInput = MutableLiveData("1")
    val countryCode = MutableLiveData("us")
    val selectedPosition = MutableLiveData(0)

    var callDuration: Double = 0.0
     val numberList = arrayListOf<String>()
     var selectedNumber = ""
    var isAutoDial = false
    var aiNumbers=arrayOf<String>()
    val isLoading = MutableLiveData(false)
    /** The number typed so far, which CallContactAdapter highlights in each listed contact ("" = none). */
    @JvmField
    val searchKeyword = MutableLiveData("")
    /**
     * The adapter is constructed with this view model.
     */
    val historyAdapter = CallContactAdapter(this)
    var historyList = emptyList<ContactCommonInfo>()

    /**
     * Without permission, nothing is fetched here; contacts are loaded later only when a refresh
     * event arrives.
     */
    init {
        needShowLoading = false
        viewModelScope.launch {

            val hasPermission = contactsModule.checkContactsPermission(BaseApplication.getInstance())
            if (hasPermission) {
                contactsModule.getContacts()
            }
        }

    }

    override fun httpError(error: Exception) {
        errorMessage.value = ""
    }

    /**
     * After a 50 ms delay, an existing selection is kept. Otherwise the first AI number is used,
     * then the first entry of numberList, then "". For example, with aiNumbers empty and
     * numberList ["A", "B"], the result is "A".
     */
    override suspend fun httpRequest(bundle: Bundle?) {
        delay(50L)
        if (selectedNumber.isEmpty()) {
            selectedNumber = aiNumbers.getOrNull(0) ?: numberList.getOrNull(0) ?: ""
        }
    }
}
