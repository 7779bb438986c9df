/*
 * All fields default to null; rate and cFee are typed Any?, so readers must check their type.
 */
package ai.braw.aicall.model

data class Crate(
    val cc: Int? = null,
    val carr: String? = null,
    val rlId: Int? = null,
    val t: Int? = null,
    val rate: Any? = null,
    val icc: String? = null,
    val isocc: String? = null,
    val cFee: Any? = null
)
