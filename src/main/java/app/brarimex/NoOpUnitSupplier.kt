/*
 * Shared do-nothing callback, passed by viewModelCall to the periodic refresh.
 */
package app.brarimex

internal object NoOpUnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
