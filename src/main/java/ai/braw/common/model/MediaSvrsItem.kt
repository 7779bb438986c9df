/*
 * Wraps one untyped nullable value, so callers must cast before use.
 */
package ai.braw.common.model

data class MediaSvrsItem(
    val any: Any? = null
)
