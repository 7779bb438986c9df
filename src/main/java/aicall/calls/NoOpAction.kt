/*
 * A shared () -> Unit object whose invoke has no effect.
 */
package aicall.calls

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
