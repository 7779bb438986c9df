/*
 * A shared no-argument callback whose invoke does nothing.
 */
package app.calsato

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        Unit
    }
}
