package ai.braw.aichat.model

import ai.braw.common.base.vm.BaseViewModel

import android.os.Bundle

import androidx.lifecycle.h0_2

internal class SelectCountryCodeVm : BaseViewModel() {
    /**
     * Starts false; back() is the only code here that changes it.
     */
    val back = h0_2(false)
    fun back() {
        back.i(true)
    }

    /**
     * Takes no bundle arguments and loads nothing.
     */
    override fun loadData(bundle: Bundle?) {

    }
}
