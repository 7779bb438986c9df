/*
 * Safe cast that returns the item as CallViewSpeakingBinding, or null for any other type.
 */
package drarevio

import kotlin.jvm.functions.Function1
import items.BaseItem

object CastToEnglishItem : Function1<BaseItem, CallViewSpeakingBinding?>{

    override fun invoke(candidate: BaseItem): CallViewSpeakingBinding? =
        candidate as? CallViewSpeakingBinding

}
