package ble

import ai.braw.common.base.app.BaseApplication
import androidx.lifecycle.MutableLiveData

/**
 * Returns a new LiveData on each call, true only when a stored MAC is non-empty.
 */
object BleMacPresence : () -> Any {
    override fun invoke(): Any {
        return if (PreferenceHelper.getString(BaseApplication.Companion, "BLE_MAC_ADDRESS", "").length > 0)
            MutableLiveData(true) else MutableLiveData(false)
    }
}
