/*
 * Adapts a plain lambda to a lifecycle Observer and forwards each change to it. Equality and
 * hashing follow the wrapped function, so two adapters around one lambda count as the same
 * observer.
 */
package app.subscribe.upgrade

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(p0: T) = function(p0)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
