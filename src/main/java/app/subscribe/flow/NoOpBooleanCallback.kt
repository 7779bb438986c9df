/*
 * Holds a private Boolean callback that ignores its argument and does nothing.
 */
package app.subscribe.flow

private val NoOpBooleanCallback: (Boolean) -> Unit = { _ -> }
