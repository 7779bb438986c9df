package events

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events the main screen observes (with app.launch.ConnectionStateObserver): subscribeEvent
 * carries a Boolean (kind 0), userEvent a ConnectStatus (kind 1). clear() starts both over when the
 * main screen is destroyed, so the next main screen does not receive the last values again.
 */
object AppEvents {
    var subscribeEvent = MutableLiveData<Any?>()
        private set
    var userEvent = MutableLiveData<Any?>()
        private set

    fun clear() {
        subscribeEvent = MutableLiveData()
        userEvent = MutableLiveData()
    }
}
