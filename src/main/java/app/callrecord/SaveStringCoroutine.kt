/*
 * Adds str as a block number on the IO dispatcher, then reloads vm by that same number.
 */
package app.callrecord

import ai.braw.aicall.record.CallRecordPersonInfoVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveString(vm: CallRecordPersonInfoVm, str: String) {
    withContext(Dispatchers.IO) { saveToSetting(str) }
    vm.loadByNumber(str)
}
