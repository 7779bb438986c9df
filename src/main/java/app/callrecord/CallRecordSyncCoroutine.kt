package app.callrecord

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallRoom
import ai.braw.aicall.model.CallRecordReq
import ai.braw.aicall.model.CallRecordRes
import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.common.base.app.BaseApplication
import androidx.lifecycle.viewModelScope
import app.util.getAppKey
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import app.util.getDataStore2
import app.util.getPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ContactManager

/**
 * Contacts are read before the records so later list binding can use the cached list.
 * Runs on the IO dispatcher: the call database is read here, which Room refuses on the main thread.
 */
fun AiCallRecordVm.syncCallRecords()=viewModelScope.launch(Dispatchers.IO) {
    try {
        // A failure here is ignored, so the sync continues with the previous contactList.
        contactList = (contactsModule as ContactManager).getCachedContacts()
    } catch (e: Exception) {
    }

    // 1. Locally stored call records of the current user
    val userId = BaseApplication.instance.userId_2
    val callRecordList = callDao.getCallRecordList(userId)

    // 2. Prepare sync request
    val req = CallRecordReq(
        lastCdrId = null,
        pageSize = 50,
        aiUid = userId,
        deid = BaseApplication.instance.getAppKey(),
    )

    // 3. Re-add stored records that have a session id
    val unSubmitCallRecords = callRecordList.filter {
        it.sessionId != null
    }
    unSubmitCallRecords.forEach {
        addCallRecordItem(it)
    }
    refreshAll()



    // 4. Determine lastCdrId
    val lastCdrId = getDataStore2(BaseApplication.instance).getPreference(LAST_CDR_ID_KEY, 0L)
    // A value of 0 means no id is stored, so lastCdrId stays null. Otherwise the request asks past
    // it: stored 41 sends "42".
    if (lastCdrId != 0L) {
        req.lastCdrId = ((lastCdrId as Long) + 1).toString()
    }

    // 5. Network Call
    val res = callService.fetchCallRecords(req)
    val resBody = res.data as CallRecordRes?

    val newCallerRecords = resBody?.cdrList

    // This return happens after the refresh above, so the re-added stored records are already
    // shown.
    if (newCallerRecords.isNullOrEmpty() && callRecordList.isEmpty()) {
        return@launch
    }

    if (!newCallerRecords.isNullOrEmpty()) {
        loadNextCdrPage(newCallerRecords, req, newCallerRecords.size)
    }

    var isRefresh = false


    // 6. Store new records that are not known locally yet
    if (!newCallerRecords.isNullOrEmpty()) {
        for (i in newCallerRecords) {
            // Records with ct 10, 11 or 12 are never stored.
            if (i==null||i.ct == 10 || i.ct == 11|| i.ct == 12)
                continue

            // Skip records whose call id is already stored as a session id
            if (callRecordList.any { it.sessionId != null && it.sessionId!!.toLongOrNull()  == i.callid }) {
                continue
            }

            try {
                // ct 6 maps to type 1 and ct 7 to type 4. Any other ct is kept as the type.
                val type = when (i.ct) {
                    6 -> 1
                    7 -> 4
                    else -> i.ct
                }
                // A zero ses gives status 3 for any type.
                val status = if (i.ses == 0) 3 else if (type == 4) 4 else 1
                // Caller and target are swapped unless the type is 1.
                val targNum = if (type == 1) i.targNum else i.calrNum
                val calrNum = if (type == 1) i.calrNum else i.targNum
                val countryCode = PhoneNumberUtils2.getCountryCode(calrNum ?: "")
                val nationalNumber = PhoneNumberUtils2.getNationalNumber(calrNum ?: "")
                // st is multiplied by 1000 because data is later read as epoch milliseconds by
                // Date(record.data).
                val callrecord = AICallRecord(
                    userId = userId,
                    number = nationalNumber.toString(),
                    areaCode = countryCode.toString(),
                    phoneNumber = targNum ?: "",
                    data = i.st * 1000,
                    duration = i.ses,
                    type = type,
                    callForwardNumber = i.fNum,
                    sessionId = i.callid.toString()
                )
                addCallRecordItem(callrecord)
                CallRoom.insertCallRecordFix(
                    callDao, callrecord
                )
            } catch (e: Exception) {
                Logger2.logError(e)
            }
            // This is set even when building or inserting the record threw, so the list still
            // refreshes.
            isRefresh = true
        }
    }

    if (isRefresh)
        refreshAll()
}
