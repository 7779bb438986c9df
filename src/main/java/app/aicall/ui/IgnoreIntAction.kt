/*
 * A shared (Int) -> Unit that ignores its argument and does nothing.
 */
package app.aicall.ui

object IgnoreIntAction : (Int) -> Unit {

    override fun invoke(p1: Int) {
    }
}
