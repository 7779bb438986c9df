package app.ble.callbacks

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GetPhoneListRespInfo
import ai.braw.common.model.phoneDetailReq

/**
 * 拉取号码列表并逐个刷新号码详情，最后刷新号码列表。
 */
suspend fun MeFragment2.loadPhoneDetails() {
    val res = commonService.getPhoneList()
    // On failure, null data, or a null or empty list, the cached numbers stay untouched.
    if (res.getData() == null || !res.isSuccess) return
    val data = res.getData() as GetPhoneListRespInfo

    val phNums = data.getPhNums() ?: return
    if (phNums.isEmpty()) return

    val user = BaseApplication.getInstance().user
    // The AI number list is rebuilt, and only numbers whose detail loads successfully are added
    // back.
    user.getAiNumber().clear()

    for (phNumInfo in phNums) {
        val phNum = phNumInfo.getPhNum()
        val resapi = commonService.getPhoneDetail(phoneDetailReq(phNum))
        if (resapi.isSuccess && resapi.getData() != null) {
            val existingPhoneDetail = user.getPhoneDetailList()
                .firstOrNull { it?.getPhNum() == phNum }

            if (existingPhoneDetail == null) {
                user.getPhoneDetailList().add(resapi.getData())
            } else {
                // Remove-then-add keeps one detail per number, and the refreshed entry moves to
                // the end.
                user.getPhoneDetailList().remove(existingPhoneDetail)
                user.getPhoneDetailList().add(resapi.getData())
            }

            user.getAiNumber().add(phNum!!)
        }
    }

    updateNumberList()
}
