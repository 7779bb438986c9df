/*
 * A shared callback that takes a Boolean and ignores it.
 */
package aicall.callbacks

object IgnoreBooleanResult : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
