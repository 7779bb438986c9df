/*
 * Calls loadSettingRoutine with the string on the IO dispatcher, then calls loadByNumber on the
 * view model with the same string.
 */
package app.callrecord

import ai.braw.aicall.record.CallRecordPersonInfoVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
suspend fun loadPersonInfoRoutine(`$this`: CallRecordPersonInfoVm, data: String){
    withContext(Dispatchers.IO){
        loadSettingRoutine(
            data
        )
    }
    `$this`.loadByNumber(data)
}
