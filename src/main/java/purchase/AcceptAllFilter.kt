/*
 * A filter predicate that accepts every item by returning true.
 */
package purchase

import filter.FilterItem
import kotlin.jvm.internal.Lambda

object AcceptAllFilter : Lambda<Boolean>(1), Function1<FilterItem, Boolean> {
    override fun invoke(p1: FilterItem): Boolean = true
}
