/*
 * A shared no-argument callback whose invoke does nothing.
 */
package aicall.callbacks

object EmptyUnitAction : Function0<Unit> {
    override fun invoke() {}
}
