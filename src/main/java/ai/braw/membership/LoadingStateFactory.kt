/*
 * Each call returns a new LiveData instance, so callers never share one.
 */
package ai.braw.membership

import androidx.lifecycle.MutableLiveData

/**
 * 创建初始值为false的MutableLiveData
 */
object LoadingStateFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
