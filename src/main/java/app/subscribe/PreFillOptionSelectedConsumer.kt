package app.subscribe

import ai.braw.aicall.model.PreIntentSelectOption
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.model.UserInstInfoData
import android.widget.EditText

/**
 * Option picked for a pre-fill info field: shows its title in the field, stores it for the info
 * type and refreshes the submit state
 * (kind 4 of the shrinker-merged app.callbacks2.CallbackDispatcher, moved here).
 */
class PreFillOptionSelectedConsumer(
    @JvmField val target: Any?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
                val option = o as PreIntentSelectOption
                (target as EditText).setText(option.title)
                val activity = holder as AICallPreFillInfoActivity
                // put replaces an earlier choice for the same infoType. The map is updated before
                // the submit state is recomputed, so the check sees the new value.
                activity.selectedData.put((extra as InstInfoValidationFormat).infoType, UserInstInfoData(option.title, option.value))
                activity.updateSubmitState()
    }
}
