/*
 * Launches a `viewModelScope` coroutine that fetches the credit switch and saves it under
 * `"credit_switch"`, saving false when the response data is null.
 */
package app.callrecord

import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.common.base.app.BaseApplication
import androidx.lifecycle.viewModelScope
import app.util.getDataStore2
import app.util.putPreference
import kotlinx.coroutines.launch

fun AiCallRecordVm.syncCreditSwitch() = viewModelScope.launch {
    val res = callService.getCreditSwitch()
    val creditState = res.data?: false
    val sp = getDataStore2(BaseApplication.instance)
    sp.putPreference("credit_switch", creditState)
}
