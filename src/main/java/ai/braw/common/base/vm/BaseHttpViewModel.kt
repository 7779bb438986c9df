/*
 * Runs the subclass's suspend httpRequest in viewModelScope, and shows the shared loading LiveData
 * around the call when needShowLoading is true. Any exception is logged and passed to httpError.
 * It then becomes a toast: a fixed network string for ConnectException, otherwise the exception's
 * text. The result of httpRequest is not used here.
 */
package ai.braw.common.base.vm

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.logging2.Logger2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import java.net.ConnectException

abstract class BaseHttpViewModel : BaseViewModel() {
    var needShowLoading: Boolean = true

    abstract suspend fun httpRequest(args: Bundle? = null): Any?
    abstract fun httpError(e: Exception)

    override fun loadData(bundle: Bundle?) {
        viewModelScope.launch {
            try {
                if (needShowLoading) {
                    showLoading.postValue(true)
                }
                httpRequest(bundle)
            } catch (e: Exception) {
                Logger2.e(e)
                httpError(e)
                if (e is ConnectException) {
                    toastText.postValue(getStringRes(R.string.net_error_network))
                } else {
                    toastTextDn.postValue("$e")
                }
            } finally {
                // This is in finally so the loading indicator is cleared after both success and
                // failure.
                if (needShowLoading) {
                    showLoading.postValue(false)
                }
            }
        }
    }

}
