/*
 * A view model whose loadData does nothing.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle

class LanguageChangeVm : BaseViewModel() {
    override fun loadData(extra: Bundle?) {
    }

}
