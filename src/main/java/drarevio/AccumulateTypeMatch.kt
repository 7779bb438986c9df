/*
 * Reducer-shaped check: returns true if the flag is already true or the item is an
 * ActivitySpeechVoiceSettingBinding.
 */
package drarevio

import kotlin.jvm.functions.Function2
import items.BaseItem

object AccumulateTypeMatch : Function2<Boolean, BaseItem, Boolean>{

    override fun invoke(exists: Boolean, item: BaseItem): Boolean = exists || item is ActivitySpeechVoiceSettingBinding

}
