/*
 * Reports whether a BLE MAC address is stored, returning a new LiveData of true or false on each
 * call.
 */
package ble

import ai.braw.common.base.app.BaseApplication
import androidx.lifecycle.MutableLiveData
import app.util.getDataStore2
import app.util.getPreference

object BleMacPresence : () -> Any {
    override fun invoke(): Any {
        return if ((BaseApplication.instance.getDataStore2().getPreference("BLE_MAC_ADDRESS", "") as String).length > 0)
            MutableLiveData(true) else MutableLiveData(false)
    }
}
