/*
 * Holds a private Boolean handler whose body discards the given flag.
 */
package app.subscribe.flow

private val NoOpBooleanHandler: (Boolean) -> Unit = { _ -> }
