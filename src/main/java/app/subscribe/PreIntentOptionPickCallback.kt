package app.subscribe

import ai.braw.aicall.model.PreIntentSelectOption
import kotlin.jvm.internal.Lambda

/**
 * Wheel pick of a pre-intent option: hands the option at the picked position to the consumer
 * (kind 1 of the shrinker-merged app.aicall.ui.CallbackHandler, moved here).
 */
class PreIntentOptionPickCallback(target: Any?, extra: Any?) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    val target: Any? = target;
    val extra: Any? = extra;

    override fun invoke(p1: Any?, p2: Any?): Any? {
                val selectedOption = p1 as String
                // p1 is not used. The position indexes the target list and throws when out of
                // range.
                val position = (p2 as Number).toInt()
                (extra as (PreIntentSelectOption) -> Unit).invoke(
                    (target as List<PreIntentSelectOption>)[position]
                )

        return Unit
    }
}
