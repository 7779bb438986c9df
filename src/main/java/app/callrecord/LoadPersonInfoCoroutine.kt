/*
 * Runs CallRecordTransLoader for the given ids on the IO dispatcher and posts its result to
 * vm.recordsLiveData.
 */
package app.callrecord

import ai.braw.aicall.record.CallRecordPersonInfoVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPersonInfo(vm: CallRecordPersonInfoVm, list: List<Long>) {
    val recordsLiveData =
        withContext(Dispatchers.IO) { CallRecordTransLoader(vm, list).load() }
    vm.recordsLiveData.postValue(recordsLiveData)
}
