/*
 * Supplies a fresh, empty MutableLiveData on every invoke.
 */
package app.renrizo

import androidx.lifecycle.MutableLiveData

object MutableLiveDataFactory : Function0<MutableLiveData<Any>> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
