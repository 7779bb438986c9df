/*
 * A callback that accepts a Boolean and ignores it, doing nothing.
 */
package app.network3

val ExpiredResultHandler: (Boolean) -> Unit = { _ -> }
