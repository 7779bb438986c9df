/*
 * A stateless callback that does nothing, passed where a dismiss listener is required.
 */
package app.brarimex

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
