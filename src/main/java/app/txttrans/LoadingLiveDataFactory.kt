/*
 * Returns a new MutableLiveData of Boolean, without an initial value, on every call.
 */
package app.txttrans

import androidx.lifecycle.MutableLiveData

object LoadingLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
