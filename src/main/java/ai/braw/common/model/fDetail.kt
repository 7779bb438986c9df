/*
 * Holds eight nullable strings, all defaulting to null; names differing only by case, like fCc and
 * fcc, are separate properties.
 */
package ai.braw.common.model

data class fDetail(
    var fCc: String?=null,
    var fDc: String?=null,
    var fcc: String?=null,
    var fdc: String?=null,
    var fNum: String?=null,

    var fnum: String?=null,
    var fFlag: String?=null,
    var fflag: String?=null,
)
