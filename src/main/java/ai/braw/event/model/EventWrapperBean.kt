/*
 * Envelope wrapping one optional inner event payload with device, app, session and network fields;
 * since every field has a default, callers can set any subset by name.
 */
package ai.braw.event.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson writes eventTimestamp under the JSON key "timestamp", and its default is read at
 * construction.
 */
@Keep
data class EventWrapperBean(
    val userid: String = "",
    val appVersion: String = "",
    val country: String = "",
    val bid: String = "",
    val idfa: String = "",
    val osVersion: String = "",
    val osType: Int = 2,
    val appName: String = "",
    val deviceid: String = "",
    val sessionid: String = "",
    @field:SerializedName("timestamp")
    val eventTimestamp: Long = System.currentTimeMillis(),
    val data: EventWrapperInnerData? = null,
    val isp: String = "--",
    val netType: String = "WIFI",
    val ip: String = "192.168.107.102"
)
