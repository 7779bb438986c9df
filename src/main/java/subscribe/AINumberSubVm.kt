/*
 * Declares the view model type that AICallSubcriptionActivity is parameterized with.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle

class AINumberSubVm : BaseViewModel() {
    override fun loadData(savedInstanceState: Bundle?) {
        TODO("Not yet implemented")
    }
}
