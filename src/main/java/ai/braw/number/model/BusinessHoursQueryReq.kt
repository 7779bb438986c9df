package ai.braw.number.model

/**
 *
 * @ClassName:      BusinessHoursQueryReq
 *
 */
data class BusinessHoursQueryReq(val phoneNumber:String)
