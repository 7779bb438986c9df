/*
 * Supplies a new, empty MutableLiveData of any type each time it is invoked as a function.
 */
package app.aireply

import androidx.lifecycle.MutableLiveData

object LiveDataFactory : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData<Any?>()
    }
}
