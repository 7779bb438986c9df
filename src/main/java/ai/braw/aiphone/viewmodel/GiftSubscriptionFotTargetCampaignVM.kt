/*
 * Defines a view model whose load step does nothing.
 */
package ai.braw.aiphone.viewmodel

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle

class GiftSubscriptionFotTargetCampaignVM : BaseViewModel() {
    override fun loadData(bundle: Bundle?) {
    }
}
