/*
 * Request body that pairs a phone number with its sliFlag, carried as a String.
 */
package ai.braw.common.model

data class settingDisturbReq(
    var phNum:String? = null,
    var sliFlag:String? = null,
)
