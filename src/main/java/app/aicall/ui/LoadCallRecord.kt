package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel

/**
 * Loads the stored record of the current call, creating one if none is found.
 */
private suspend fun loadCallRecord(calling: CallingViewModel) {
    // recordId must already be set, or this throws NullPointerException.
    val query = calling.callInfo.recordId!!
    val dao = calling.callDao.getCallRecordById(query)

    // Assigned before the null check, so callRecord is null while createCallRecord runs.
    calling.callRecord = dao
    if (dao == null) {
        calling.createCallRecord()
    }
}
