/*
 * A time window in minutes since midnight; the defaults 540 and 1260 mean 9:00 to 21:00.
 */
package ai.braw.number.model

data class TimeDetails(
    val dayOfWeek: Int = 0,
    /**
     * 开始时间
     */
    var startTime: Int = 9 * 60,
    /**
     * 结束时间
     */
    var endTime: Int = 21 * 60,
    /**
     * 是否生效
     */
    var effective: Int = 0
)
