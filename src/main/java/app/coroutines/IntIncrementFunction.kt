package app.coroutines

import kotlin.coroutines.CoroutineContext

// Counts context elements when folded over a CoroutineContext.
object IntIncrementFunction : (Int, CoroutineContext.Element) -> Int {
    /**
     * The element is ignored, so folding from 0 yields the element count.
     */
    override fun invoke(p1: Int, p2: CoroutineContext.Element): Int = p1 + 1
}
