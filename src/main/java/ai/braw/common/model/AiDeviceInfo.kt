/*
 * Holds device and app details as one immutable value; the first seven strings are required, and
 * every later field is nullable and defaults to null.
 */
package ai.braw.common.model

/**
 * As a data class, equality, hashCode and copy cover every constructor field.
 */
data class AiDeviceInfo(
    val aiBid: String,
    val aiOsVer: String,
    val aiAppKey: String,
    val aiAppVer: String,
    val aiAppDesc: String,
    val aiDevice: String,
    val aiCoreVer: String,
    val aiDModel: String ?= null,
    val aiDataNet: String ?= null,
    val aiDeviceTime: String ?= null,
    val aiDossierName: String ?= null,
    val aiLang: String ?= null,
    val aiPlatform: String ?= null,
    val aiRoot: Int ?= null,
    val aiSimulator: Int ?= null,
    val aiSsid: String ?= null,
    val aiTZone: String ?= null,
    val aiVpnConnect: Int ?= null,
    val aiZoneOffset: String ?= null,
)
