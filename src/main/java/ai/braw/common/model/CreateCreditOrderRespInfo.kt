/*
 * Mutable data class of ten nullable strings, each defaulting to null, so any subset of them can
 * be set.
 */
package ai.braw.common.model

data class CreateCreditOrderRespInfo(
    var apAmt: String? = null,
    var apCry: String? = null,
    var apMid: String? =null,
    var apPayTk: String? = null,
    var apPayOrd: String? = null,
    var apTrsOrd: String? = null,
    var apVtlAmt: String? = null,
    var apVtlCry: String? = null,
    var apVtlSym: String? = null,
    var apVtlSender: String? = null
)
