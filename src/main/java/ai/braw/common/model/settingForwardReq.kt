/*
 * Request body that pairs a phone number with its fSwitch value, carried as a String.
 */
package ai.braw.common.model

data class settingForwardReq(
    var phNum:String? = null,
    var fSwitch:String? = null,
)
