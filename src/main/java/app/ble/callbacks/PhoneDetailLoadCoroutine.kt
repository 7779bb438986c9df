/*
 * Fetches the phone list, then each number's detail, replacing any stored detail for the same
 * number. It rebuilds user.aiNumber from the numbers whose detail loaded, and calls
 * updateNumberList only when the list is non-empty.
 */
package app.ble.callbacks

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GetPhoneListRespInfo
import ai.braw.common.model.phoneDetailReq

/**
 * 拉取号码列表并逐个刷新号码详情，最后刷新号码列表。
 */
suspend fun MeFragment2.loadPhoneDetails() {
    val res = commonService.getPhoneList()
    if (res.data == null || !res.isSuccess) return
    val data = res.data as GetPhoneListRespInfo

    val phNums = data.phNums ?: return
    if (phNums.isEmpty()) return

    val user = BaseApplication.getInstance().user
    // aiNumber is cleared only after a non-empty list arrives, so a failed or empty response keeps
    // the old numbers.
    user.aiNumber.clear()

    for (phNumInfo in phNums) {
        val phNum = phNumInfo.phNum
        val resapi = commonService.getPhoneDetail(phoneDetailReq(phNum))
        if (resapi.isSuccess && resapi.data != null) {
            val existingPhoneDetail = user.phoneDetailList
                .firstOrNull { it?.phNum == phNum }

            if (existingPhoneDetail == null) {
                user.phoneDetailList.add(resapi.data)
            } else {
                // Removing and then adding moves the refreshed detail to the end of the list.
                user.phoneDetailList.remove(existingPhoneDetail)
                user.phoneDetailList.add(resapi.data)
            }

            user.aiNumber.add(phNum!!)
        }
    }

    updateNumberList()
}
