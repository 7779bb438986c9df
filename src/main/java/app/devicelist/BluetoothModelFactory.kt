/*
 * Builds the BLE device list adapter and sets its item click callback to MultiServiceCallbacks
 * with code 2, returning a new adapter on every call.
 */
package app.devicelist

import com.chad.library.adapter4.BaseQuickAdapter
import unnamed.MultiServiceCallbacks

object BluetoothModelFactory : () -> BaseQuickAdapter<*, *> {

    override fun invoke(): BaseQuickAdapter<*, *> {
        val adapter = BleDeviceAdapter()
        adapter.itemClickCallBack = MultiServiceCallbacks(
            2)
        return adapter
    }
}
