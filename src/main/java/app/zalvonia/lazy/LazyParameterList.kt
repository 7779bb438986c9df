/*
 * Defers loading parameter annotations. When invoked, it passes the stored descriptor, scope,
 * signature, count and type arguments to the environment's annotation loader and returns the
 * result as a list.
 */
package app.zalvonia.lazy

import lookup.ScopeRef
import metadata.TypeArgumentList

class LazyParameterList(
    private val context: ResolverContext,
    private val descriptor: DismissListener,
    private val scope: ScopeRef,
    private val signature: ParameterSignature,
    private val count: Int,
    private val typeArguments: TypeArgumentList,
) : () -> List<Any?> {

    override fun invoke(): List<Any?> {
        val callingTarget = context.environment.components.annotationLoader
        return callingTarget.loadParameterAnnotations(descriptor, scope, signature, count, typeArguments).toList()
    }
}
