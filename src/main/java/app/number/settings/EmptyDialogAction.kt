/*
 * Stateless callback that does nothing; the greeting dialog job passes it as an action.
 */
package app.number.settings

internal object EmptyDialogAction : Function0<Unit> {
    override fun invoke() {
        // Note: No-op
    }
}
