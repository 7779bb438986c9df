package ai.braw.setting.ui.set

import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network3.ApiService

@HiltViewModel
class RatesVm @Inject constructor(val commonService: ApiService) : BaseHttpViewModel() {
    /**
     * Starts as "", so the first observe in RatesActivity fires with an empty keyword and clears
     * ratesList.
     */
    val searchKeyword = MutableLiveData("")

    @JvmField val pageNumber = MutableLiveData("1")
    val countryCode = MutableLiveData("us")
    @JvmField val countryName = MutableLiveData("")

    val deviceId = MutableLiveData("")

    /**
     * Positional list read by RatesActivity: [0] String, [1] Double, [2] numeric. Null or empty
     * means "show hint".
     */
    val ratesList = MutableLiveData<List<Any>>()
    override suspend fun httpRequest(bundle: Bundle?) {
    }

    override fun loadData(bundle: Bundle?) {
    }

    override fun httpError(error: Exception) {
    }
}
