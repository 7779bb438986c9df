/*
 * Holds one phone number's business-hours switch and its optional detail settings.
 */
package ai.braw.number.model

data class BusinessHoursInfo(
    val phoneNumber: String,
    var businessHoursSwitch: Int = 0,
    var businessHoursDetail: BusinessHoursDetail? = BusinessHoursDetail()
)
