package app.chatinput

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper class that wraps a Kotlin function as an Observer.
 * Every variant behaves the same way.
 */
class FunctionObserver<T>(
    @JvmField val variant: Int,
    @JvmField val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Ignores variant; any Observer that is also a FunctionAdapter over an equal function counts
     * as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashes only the function, so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
