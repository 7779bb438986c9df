/*
 * A view model whose loadData does nothing and ignores its params.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle

class SubscribeVideoCallViewModel : BaseViewModel() {

    override fun loadData(params: Bundle?) {
    }
}
