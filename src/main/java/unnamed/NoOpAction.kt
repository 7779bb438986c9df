/*
 * Function0 that does nothing when invoked, for callers requiring a callback.
 */
package unnamed

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
