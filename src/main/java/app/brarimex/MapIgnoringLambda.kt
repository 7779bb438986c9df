/*
 * Callback for map values that discards its argument and does nothing.
 */
package app.brarimex

object MapIgnoringLambda : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) {
    }
}
