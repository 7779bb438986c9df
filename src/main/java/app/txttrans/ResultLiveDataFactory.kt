/*
 * Returns a new MutableLiveData of String, without an initial value, on every call.
 */
package app.txttrans

import androidx.lifecycle.MutableLiveData

object ResultLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
