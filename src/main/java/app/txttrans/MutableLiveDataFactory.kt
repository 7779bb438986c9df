/*
 * Returns a new MutableLiveData of Any?, without an initial value, on every call.
 */
package app.txttrans

import androidx.lifecycle.MutableLiveData

object MutableLiveDataFactory : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData()
}
