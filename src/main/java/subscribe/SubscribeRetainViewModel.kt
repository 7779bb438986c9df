/*
 * Loads retention data by starting a SubscribeRetainLoader with this view model, inside a
 * coroutine that is cancelled when the view model is cleared.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.subscribe.flow.SubscribeRetainLoader
import kotlinx.coroutines.launch
import app.network3.ApiService

class SubscribeRetainViewModel(val service: ApiService) :
    BaseViewModel() {
    override fun loadData(params: Bundle?) {
        viewModelScope.launch { SubscribeRetainLoader(this@SubscribeRetainViewModel) }
    }
}
