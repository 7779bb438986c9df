/*
 * Safe cast that returns the item as ConnectionState, or null for any other type.
 */
package drarevio

import kotlin.jvm.functions.Function1
import items.BaseItem

object CastToHeadphonesItem : Function1<BaseItem, ConnectionState?>{

    override fun invoke(candidate: BaseItem): ConnectionState? =
        candidate as? ConnectionState

}
