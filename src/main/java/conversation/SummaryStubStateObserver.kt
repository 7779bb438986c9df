/*
 * Observer of an Int? state: onState hides the root of the fragment's viewStubHolder binding, if
 * inflated.
 */
package conversation

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Hides the summary stub when the state becomes 0. Un-merged from aicall.calls.SwitchLambda
 * (kind 5).
 */
class SummaryStubStateObserver(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        onState(p1 as Int?)
    }

    fun onState(state: Int?) {
        // Holds only for 0: state 1 fails the first test, 2 or null the last, whatever first
        // holds.
        if (state != 1 && (state == 0 || (first as Ref.ObjectRef<*>).element == null) && state == 0) {
            val fragment = second as CallAiFragment
            val view: View? = fragment.binding.viewStubHolder.binding?.root
            view?.visibility = View.GONE
        }
    }
}
