/*
 * A Boolean callback that ignores its argument, passed to appLogin to discard its result.
 */
package app.guide

val NoOpBooleanCallbackTwo: (Boolean) -> Unit = {}
