/*
 * An (Int) -> Unit callback that ignores its value, for callers that need no count.
 */
package app.aicall.ui

object NoOpIntConsumer : (Int) -> Unit {

    override fun invoke(value: Int) {
    }
}
