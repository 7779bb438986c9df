/*
 * Holds a private Boolean listener that takes a flag and does nothing.
 */
package app.subscribe.flow

private val NoOpBooleanListener: (Boolean) -> Unit = { _ -> }
