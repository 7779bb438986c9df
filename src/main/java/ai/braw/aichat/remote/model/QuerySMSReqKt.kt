/*
 * Serializes QuerySMS to JSON with Gson and validates PriNumInfo.
 */
package ai.braw.aichat.remote.model

import com.google.gson.Gson

fun QuerySMS.convertToReqJsonString(): String{
    return Gson().toJson(this)
}

fun PriNumInfo.supportSendSMS(): Boolean{
    // Every check must pass; areaCode 0 alone makes it false.
    return phoneNumber.isNotEmpty() && areaCode != 0 && pid != 0 && psId.isNotEmpty()
}
