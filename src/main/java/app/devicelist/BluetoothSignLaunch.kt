@file:JvmName("BluetoothSignLaunch")

package app.devicelist

import ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Starts the earphone's rights exchange (signBluetoothMac) on the view model's scope, for the
 * add-device page's confirm button (BluetoothAddDeviceClickListener, Java). It runs on the main
 * dispatcher because the result is set on a LiveData.
 */
fun launchSignBluetoothMac(viewModel: AddBluetoothDeviceViewModel, mac: String) =
    viewModel.viewModelScope.launch { viewModel.signBluetoothMac(mac) }
