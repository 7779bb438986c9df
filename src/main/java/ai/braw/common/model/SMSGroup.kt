/*
 * Group SMS settings with defaults of enable 1, maxMemberCount 3 and both control values 10.
 */
package ai.braw.common.model

data class SMSGroup(
    var enable: Int = 1,
    var maxMemberCount: Int = 3,
    var controlMinuteSpace: Int = 10,
    var controlNumberMax: Int = 10,
)
