/*
 * Holds the ApiService for the upgrade screen, and its loadData does nothing.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import app.network3.ApiService

class SubscribeBasicUpgradeProViewModel(
    val commonService: ApiService
) : BaseViewModel() {

    override fun loadData(bundle: Bundle?) {}
}
