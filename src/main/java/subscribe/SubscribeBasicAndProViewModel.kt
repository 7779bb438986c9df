/*
 * Holds the injected ApiService for the activity; loadData only launches an empty coroutine in
 * viewModelScope, which does no work.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network3.ApiService

class SubscribeBasicAndProViewModel @Inject constructor(
    val commonService: ApiService
) : BaseViewModel() {

    override fun loadData(bundle: Bundle?) {
        viewModelScope.launch {
        }
    }
}
