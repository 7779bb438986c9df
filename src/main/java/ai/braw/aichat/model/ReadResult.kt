/*
 * Wraps a list of Block values as one result.
 */
package ai.braw.aichat.model

data class ReadResult(val blocks: List<Block>)
