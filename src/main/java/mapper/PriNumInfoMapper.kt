package mapper

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.common.model.PhoneNums

/**
 * Builds the chat's sender-number info from one of the user's numbers (UserInfo.numberList).
 * A missing or non-numeric code reads as 0, which PriNumInfo's senders treat as "cannot send SMS".
 */
object PriNumInfoMapper {
    fun toPriNumInfo(phoneNums: PhoneNums): PriNumInfo = PriNumInfo(
        phoneNumber = phoneNums.phNum ?: "",
        countryCode = phoneNums.icc?.toIntOrNull() ?: 0,
        areaCode = phoneNums.ac?.toIntOrNull() ?: 0,
        pid = phoneNums.pid?.toIntOrNull() ?: 0,
        psId = phoneNums.pSid ?: "",
    )
}
