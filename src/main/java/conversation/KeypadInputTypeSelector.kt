package conversation

import ai.braw.aicall.ui.CallAiViewModel
import android.view.View
import app.binding.KeypadBaseBinding

/**
 * The keypad of the AI call screen: hides the input hint and selects the input type. Un-merged
 * from aicall.calls.SwitchLambda (kind 6).
 */
class KeypadInputTypeSelector(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /** p1 is the tapped key's drawable (DialKeyboardAdapter's keyCodes). */
    override fun invoke(p1: Any?): Any? {
        onIndex((p1 as Number).toInt())
        return Unit
    }

    fun onIndex(index: Int) {
        // the R.id.keypadTipe hint panel (held as phoneKeyboard; keypadTipe holds the keypad's root)
        (first as KeypadBaseBinding).phoneKeyboard.visibility = View.INVISIBLE
        (second as CallAiViewModel).selectInputType(index)
    }
}
