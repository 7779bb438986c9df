/*
 * Singleton zero-argument function that does nothing when invoked.
 */
package app.guide

object NoOpAction : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }
}
