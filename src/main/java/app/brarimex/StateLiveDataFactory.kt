package app.brarimex

import androidx.lifecycle.MutableLiveData

/**
 * Same as LiveDataFactory: every call returns a new, unshared MutableLiveData instance.
 */
internal object StateLiveDataFactory : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData()
}
