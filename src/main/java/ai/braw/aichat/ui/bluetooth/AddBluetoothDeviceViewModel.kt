/*
 * View model for the add-device screen, holding the connection-state LiveData the activity
 * observes and a one-time auto-connect decision read from the app config.
 */
package ai.braw.aichat.ui.bluetooth

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ExchangeBluetoothRightsResp
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network3.ApiService
import javax.inject.Inject

@HiltViewModel
class AddBluetoothDeviceViewModel @Inject constructor(
    val commonService: ApiService
) : BaseViewModel() {
    val connectState = MutableLiveData<ExchangeBluetoothRightsResp?>()
    /**
     * Computed once at construction: true only when the bluetooth config's autoConnect is 1 and
     * the current userId is not in autoConnectBlackList.
     */
    val autoConnectEnabled: Boolean =
        BaseApplication.instance.appConfig.bluetoothSettingConfig.autoConnect == 1 && !BaseApplication.instance.appConfig.bluetoothSettingConfig.autoConnectBlackList.contains(
            BaseApplication.instance.user.userId
        )

    override fun loadData(bundle: Bundle?) {

    }
}
