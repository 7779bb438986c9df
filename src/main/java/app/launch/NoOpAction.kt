/*
 * A lambda that takes no arguments, does nothing and returns Unit.
 */
package app.launch

val NoOpAction = {}
