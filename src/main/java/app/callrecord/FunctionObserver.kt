package app.callrecord

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val _function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        _function.invoke(t)
    }

    override val functionDelegate: Function<*>
        get() = _function

    /**
     * Two wrappers of the same function compare equal, so a new wrapper can match one already
     * registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        else return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return _function.hashCode()
    }

}
