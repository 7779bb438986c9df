/*
 * Serializes a ChatStreamReq into a JSONObject holding its only field, aiContent.
 */
@file:JvmName("ChatStreamReqKt")

package ai.braw.libchatinput.remote.model

import org.json.JSONObject

fun ChatStreamReq.toJson(): JSONObject {
    return JSONObject(mapOf("aiContent" to aiContent))
}
