/*
 * Holds failNum and a nullable list of InputDetachLine rows.
 */
package ai.braw.aicall.model

data class InputDetach(
    val failNum: Int, val lines: List<InputDetachLine>?,
)
