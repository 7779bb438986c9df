/*
 * Stateless singleton function whose invocation does nothing and returns Unit.
 */
package aicall.callbacks

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
