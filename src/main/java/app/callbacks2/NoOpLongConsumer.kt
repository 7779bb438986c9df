/*
 * Discards its argument; a null or non-Number argument throws ClassCastException.
 */
package app.callbacks2

object NoOpLongConsumer : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        (t as Number).toLong()
    }
}
