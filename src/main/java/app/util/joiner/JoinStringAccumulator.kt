/*
 * Used as a fold step, it joins context elements into one comma-separated string with no leading
 * separator.
 */
package app.util.joiner

import kotlin.coroutines.CoroutineContext.Element
object JoinStringAccumulator : Function2<String, Element, String> {
    override fun invoke(acc: String, element: Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
