/*
 * A Boolean callback that does nothing, passed to appLogin to ignore its result.
 */
package app.guide

val IgnoreLoginResult: (Boolean) -> Unit = {}
