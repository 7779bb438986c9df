/*
 * Mutable holder of optional number-detail fields, each defaulting to null.
 */
package ai.braw.number.model

data class NumberDetailInfoModel(
    var fSwitch: Int? = null,
    var vmSwitch: Int? = null,
    var sliFlag: Int? = null,
    var showName: String? = null,
    var phNum: String? = null
)
