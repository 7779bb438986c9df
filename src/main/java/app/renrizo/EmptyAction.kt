/*
 * A singleton zero-argument function whose invoke does nothing at all.
 */
package app.renrizo

object EmptyAction : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }
}
