/*
 * Shared, stateless Function0 whose invoke does nothing.
 */
package app.number.settings

internal object EmptyCompletionAction : Function0<Unit> {
    override fun invoke() {
        // Note: No-op
    }
}
