package app.brarimex

import androidx.lifecycle.MutableLiveData

/**
 * Stateless singleton; each invoke builds a fresh MutableLiveData, so callers never share an instance.
 */
internal object LiveDataFactory : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData()
}
