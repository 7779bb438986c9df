/*
 * A zero-argument function that does nothing and returns Unit.
 */
package app.livekit.ui

internal object NoopAction : Function0<Unit> {
    override fun invoke() = Unit
}
