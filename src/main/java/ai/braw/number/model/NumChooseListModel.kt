/*
 * Holds a TAG constant, and loadData does nothing, so this model loads no data.
 */
package ai.braw.number.model

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle

class NumChooseListModel : BaseViewModel() {
    override fun loadData(param: Bundle?) {

    }

    companion object {
        const val TAG = "NumChooseListModel"
    }
}
