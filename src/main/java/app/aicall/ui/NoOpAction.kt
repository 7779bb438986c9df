/*
 * A shared no-argument function object whose invocation does nothing.
 */
package app.aicall.ui

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
