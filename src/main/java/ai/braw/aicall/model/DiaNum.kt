/*
 * Every field is nullable and defaults to null, so DiaNum() with no arguments is valid.
 */
package ai.braw.aicall.model

data class DiaNum(
    val cc: String? = null,
    val pt: Int? = null,
    val reNum: String? = null,
    val decd: String? = null
)
