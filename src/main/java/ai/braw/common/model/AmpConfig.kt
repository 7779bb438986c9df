/*
 * Holds a keys list and a scales list, each empty by default.
 */
package ai.braw.common.model

data class AmpConfig(val keys: List<String> = emptyList(), val scales: List<Int> = emptyList())
