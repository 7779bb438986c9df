package ai.braw.aichat.helper

import androidx.annotation.Keep

@Keep
data class ChargeResultMsg(
    //账户余额 元
    val balance: Double?,
    //这次通话收费 元
    val lineCost: Double?,
    //通话结束后 余额 元
    val balanceAfterLine: Double?,
    //余额不足 不能拨打
    val balanceIsNotEnough: Boolean = false,
    // 可用 分钟 秒
    val usableTimeSecond: Long? = 0,
    //经扣除赠送时长后 是否 免费
    var callBeFree: Boolean? = false,
    val callBeFreeReason: String? = "",
    //免费剩余分钟 秒
    val callFreeLeftSecond: Long? = 0,
) {
    //适配免费后的可用时长
    val canUseTimeSecond: Long
        get() = when {
            // A null value counts as zero seconds.
            callBeFree == true -> callFreeLeftSecond ?: 0L
            else -> usableTimeSecond ?: 0L
        }

    /**
     * Only an explicit false can prompt; a null callBeFree never does. Example: 299 usable seconds
     * prompts, 300 does not.
     */
    fun showToBuy(): Boolean {
        //返回值是否让用户购买
        //不免费且可用时长不到5分钟
        return callBeFree == false && canUseTimeSecond < 5 * 60
    }
}
