/*
 * Singleton factory function returning a fresh EvaluateAdapter on every invocation.
 */
package app.guide

object NewTaskFactory : () -> EvaluateAdapter {
    override fun invoke(): EvaluateAdapter {
        return EvaluateAdapter()
    }
}
