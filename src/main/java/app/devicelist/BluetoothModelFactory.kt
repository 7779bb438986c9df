package app.devicelist

import app.adapter.AdapterHelper
import unnamed.MultiServiceCallbacks

object BluetoothModelFactory : () -> AdapterHelper {

    override fun invoke(): AdapterHelper {
        val adapter = BleDeviceAdapter()
        adapter.itemClickCallBack = MultiServiceCallbacks(
            2)
        return adapter
    }
}
