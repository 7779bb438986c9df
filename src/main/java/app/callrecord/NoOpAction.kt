/*
 * A shared zero-argument action that does nothing when invoked.
 */
package app.callrecord

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
