/*
 * A shared zero-argument callback whose body does nothing when invoked.
 */
package app.devicelist

internal val NoOpAction: (() -> Unit) = {}
