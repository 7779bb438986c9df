/*
 * Every field is a nullable string defaulting to null, except defGre and businessHoursVmFlag,
 * which are integers defaulting to 0.
 */
package ai.braw.common.model

data class VoiceMailSettingReq(
    var phNum: String? = null,
    var vmStu: String? = null,
    var vmUrl: String? = null,
    var vmVer: String? = null,
    var defGre: Int = 0,
    var vmName: String? = null,
    var vmType: String? = null,
    var vmSwitch: String? = null,
    var vmUnqKey: String? = null,
    var businessHoursVmFlag: Int = 0
)
