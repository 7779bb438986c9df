/*
 * Holds the fetched subscription right list and a selection state for LanveTorActivity. The
 * activity fills both, and hasRightOfType reads the current list.
 */
package ai.braw.aichat.ui.right_detail

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.SubscribeRightListRes
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.network3.ApiService

class LanveTorViewModel(val commonService: ApiService) : BaseViewModel() {

    val rightListData = MutableLiveData<SubscribeRightListRes>()

    val lanveTorData = MutableLiveData<Int>()

    /**
     * Returns false when no list is loaded, when no item has the type, or when the first matching
     * item's remainNum is zero or less.
     */
    fun hasRightOfType(type: Int): Boolean {
        val value = rightListData.value
        val item = value?.activeTypes?.find { it.type == type }
        return item != null && item.remainNum > 0
    }

    override fun loadData(bundle: Bundle?) {
    }

}
