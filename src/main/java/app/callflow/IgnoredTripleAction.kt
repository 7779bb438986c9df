/*
 * A Long, Long, Float callback that does nothing with its arguments.
 */
package app.callflow

object IgnoredTripleAction : Function3<Long, Long, Float, Unit> {
    override fun invoke(p1: Long, p2: Long, p3: Float) {
        // Nothing
    }
}
