/*
 * Wraps a function as a LiveData Observer that forwards each value to it.
 */
package app.chatsetting.broadcast

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val kind: Int, private val callback: (Any?) -> Any?) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Two adapters over the same callback compare equal and share a hashCode, so the observer is
     * identified by its function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        return other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = callback.hashCode()
}
