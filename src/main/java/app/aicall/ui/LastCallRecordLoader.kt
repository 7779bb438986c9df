/*
 * Prefills the number input with the last saved call record's area code and, 100 ms later, the
 * ring text with its number; with no record, nothing changes.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallViewModel
import kotlinx.coroutines.delay

internal suspend fun CallViewModel.loadLastCallRecord(){
    val c = callDao.getLastCallRecord()
    if (c != null){
        numberInput.value = c.areaCode
        delay(100)
        ringText.value = c.number
    }
}
