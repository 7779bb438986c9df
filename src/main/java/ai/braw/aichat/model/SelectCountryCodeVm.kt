/*
 * Signals a back request: back() posts true into the back LiveData, which starts as false, and
 * loadData ignores its bundle.
 */
package ai.braw.aichat.model

import ai.braw.common.base.vm.BaseViewModel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

internal class SelectCountryCodeVm : BaseViewModel() {
    val back = MutableLiveData(false)
    fun back() {
        back.postValue(true)
    }

    override fun loadData(bundle: Bundle?) {

    }
}
