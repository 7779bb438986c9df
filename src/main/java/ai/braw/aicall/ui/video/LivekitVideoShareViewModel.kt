/*
 * Holds the share screen's state in LiveData that the activity observes: the two language codes,
 * the create result, the share mode and the balance. It also keeps the plain shareType string,
 * which the activity sets from the intent. httpRequest fetches the video balance for this device
 * and user, publishes it, then loads assets. httpError is empty, so errors routed to it are
 * dropped.
 */
package ai.braw.aicall.ui.video

import ai.braw.aicall.model.VideoCreateRes
import ai.braw.aicall.model.VideoQueryBalanceReq
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.CallService
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network3.ApiService
import app.network3.loadAssets
import app.util.getAndroidId
import javax.inject.Inject

@HiltViewModel
class LivekitVideoShareViewModel @Inject constructor(
    val callService: CallService,
    val commonService: ApiService
) : BaseHttpViewModel() {
    val calleeLang = MutableLiveData("")
    val callerLang = MutableLiveData("")
    var shareType = ""
    val videoCreateRes = MutableLiveData<VideoCreateRes?>(null)
    /**
     * Starts at 1, which shareVideoCall reads as busy.
     */
    val shareMode = MutableLiveData(1)
    val balance = MutableLiveData<ai.braw.aicall.model.VideoQueryBalanceRes?>(null)

    override fun httpError(error: Exception) {
    }

    override suspend fun httpRequest(params: Bundle?) {
        val res = callService.queryVideoBalance(
            VideoQueryBalanceReq(
                BaseApplication.getInstance().getAndroidId(),
                "",
                "",
                BaseApplication.getInstance().userId_2,
            )
        )
        // The balance is published before loadAssets runs, so it is already set even if that call
        // fails.
        balance.value = res.data
        commonService.loadAssets(null)
    }
}
