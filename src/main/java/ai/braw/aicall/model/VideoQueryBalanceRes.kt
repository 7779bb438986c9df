/*
 * Plain response model for a balance query whose canCallTime reads the usable seconds.
 */
package ai.braw.aicall.model

data class VideoQueryBalanceRes(
    val userId: Long?,
    val detailConnectFee: Double?,
    val detailFeeTax: Double?,
    val detailMinuteFee: Double?,
    val intervalSecondFirst: Int?,
    val intervalSecondSub: Int?,
    val userBalance: Double,
    val usableTimeSecond: Long,
    val coinMinuteForTrans: Double?
){
    /**
     * Alias with no conversion: a usableTimeSecond of 90 gives a canCallTime of 90.
     */
    val canCallTime: Long
        get() = usableTimeSecond
}
