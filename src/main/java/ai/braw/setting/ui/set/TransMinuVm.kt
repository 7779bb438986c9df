/*
 * Holds one Int LiveData, which loadData sets to 10 and TransMinuActivity observes.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

class TransMinuVm : BaseViewModel() {
    val progressLiveData = MutableLiveData<Int>()

    override fun loadData(savedInstanceState: Bundle?) {
        progressLiveData.value = 10
    }
}
