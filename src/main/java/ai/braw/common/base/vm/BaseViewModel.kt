/*
 * Base for view models that expose lazily created LiveData for loading state, fixed and dynamic
 * toast text, and placeholder text. Values are posted with postValue, which can be called from any
 * thread. Subclasses supply loadData.
 */
package ai.braw.common.base.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import java.net.ConnectException

abstract class BaseViewModel : ViewModel() {

    val showLoading by lazy { return@lazy MutableLiveData<Boolean>() }
    val toastText by lazy { return@lazy MutableLiveData<String>() } // toast text
    val toastTextDn by lazy { return@lazy MutableLiveData<String>() } // toast dynamic text
    val placeholderTextDn by lazy { return@lazy MutableLiveData<String>() } // view placeholder dynamic text

    abstract fun loadData(bundle: Bundle? = null)

    open fun loadingTimeOut() {
        showLoading.postValue(false)
    }

    /**
     * Splits errors the same way as the HTTP base: a resource string for connection failures,
     * otherwise the exception's toString.
     */
    fun showErrorToast(error: Exception) {
        if (error is ConnectException) {
            toastText.postValue(getStringRes(R.string.net_error_network))
        } else {
            toastTextDn.postValue("$error")
        }
    }



}
