/*
 * Holds the earphone screen's loading flag and battery levels; every level starts at -1, and
 * loadData sets nothing.
 */
package ai.braw.aichat.ui.bluetooth

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

class EarphoneInfoViewModel : BaseViewModel() {

    val loading = MutableLiveData(false)
    val leftEarbudLevel = MutableLiveData(-1)
    val rightEarbudLevel = MutableLiveData(-1)
    val caseLevel = MutableLiveData(-1)

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
