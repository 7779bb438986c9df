package app.callrecord

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val _function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    /**
     * The form screens write with the number of the observer kind first (25 bluetooth screens, 27
     * gift page); the number only tells the kinds apart.
     */
    constructor(kind: Int, _function: (Any?) -> Unit) : this(_function)

    override fun onChanged(t: Any?) {
        _function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = _function

    /**
     * Two wrappers of the same function compare equal, so a new wrapper can match one already
     * registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        else return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return _function.hashCode()
    }

}
