/*
 * Carries push-message metadata; only locArgs is optional and mutable, defaulting to null.
 */
package ai.braw.common.model

data class MetaData(val pushBusinessKey: String, val pushMsgType: String, val credit: Int, var locArgs: List<String>? = null)
