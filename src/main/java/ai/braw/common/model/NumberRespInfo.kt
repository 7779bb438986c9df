/*
 * Holds one number response as mutable fields, each null until set.
 */
package ai.braw.common.model

data class NumberRespInfo(
    var ac: Int?=null,
    var cc: Int?=null,
    var ct: String?=null,
    var sr: Int?=null,
    var icc: String?=null,
    var pid: Int?=null,
    var stt: String?=null,
    var pSid: String?=null,
    var numLv: Int?=null,
    var numTp: Int?=null,
    var phNum: String?=null,
    var vntGig: String?=null,
    var vntStr: String?=null,
    var hasUsed: Int?=null
)
