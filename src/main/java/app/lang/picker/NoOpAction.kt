/*
 * Shared () -> Unit object whose invoke does nothing.
 */
package app.lang.picker

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
