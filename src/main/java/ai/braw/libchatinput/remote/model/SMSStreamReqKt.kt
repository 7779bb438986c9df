/*
 * Converts an SMSStreamReq into a JSONObject keyed by its five property names. Fields left at
 * their empty-string defaults are still written as empty strings.
 */
@file:JvmName("SMSStreamReqKt")

package ai.braw.libchatinput.remote.model

import org.json.JSONObject

fun SMSStreamReq.toJson(): JSONObject {
    return JSONObject(
        mapOf(
            "aiFromNumber" to aiFromNumber,
            "aiToNumber" to aiToNumber,
            "aiContent" to aiContent,
            "aiInputContent" to aiInputContent,
            "aiPromptCode" to aiPromptCode
        )
    )
}
