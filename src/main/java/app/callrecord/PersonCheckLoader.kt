/*
 * Runs SettingLoader for the session id on the IO dispatcher, then sets the result as the value of
 * infoLiveData once back on the caller's context.
 */
package app.callrecord

import ai.braw.aicall.record.CallRecordPersonInfoVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonCheckLoader(
    private val _vm: CallRecordPersonInfoVm,
    private val _sessionId: String
) {

    suspend fun load() {
        val setting = withContext(Dispatchers.IO) {
            SettingLoader(_sessionId, null).invokeSuspend(Unit)
        }
        _vm.infoLiveData.value = setting
    }

}
