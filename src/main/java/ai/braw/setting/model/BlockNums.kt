/*
 * Wraps a read-only list of number strings in a data class.
 */
package ai.braw.setting.model

data class BlockNums(
        val blockNums: List<String>,
)
