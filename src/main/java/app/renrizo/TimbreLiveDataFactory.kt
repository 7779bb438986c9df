/*
 * Singleton factory: invoking it yields a fresh, empty MutableLiveData<Boolean> every time.
 */
package app.renrizo

import androidx.lifecycle.MutableLiveData

object TimbreLiveDataFactory:()->MutableLiveData<Boolean>{
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }


}
