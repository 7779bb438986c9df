/*
 * Describes one row; every field is nullable, and input and exampleFormat default to null.
 */
package ai.braw.aicall.model

data class InputDetachLine(
    val input: String? = null, val name: String?, val status: Int?, val exampleFormat: String? = null,
)
