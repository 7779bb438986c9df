/*
 * Shared () -> Unit object whose invoke does nothing.
 */
package app.lang.picker

internal object SimpleNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
