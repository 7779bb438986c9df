/*
 * Mutable holder of number details; each field is nullable and defaults to null.
 */
package ai.braw.common.model

data class NumberDetailInfoModel(
    var fSwitch: Int? = null,
    var vmSwitch: Int? = null,
    var sliFlag: Int? = null,
    var showName: String? = null,
    var phNum: String? = null,
    var isExpired: Boolean? = null,
    var gTime: String? = null
)
