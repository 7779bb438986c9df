package app.callbacks2

import app.binding.KeypadBaseBinding

/**
 * CallAiFragment's statusText observer (kind 2 of the merged CallbackHandler, moved here): the new
 * text shows in the keypad's keypadTipeText.
 */
class KeypadStatusTextObserver(val liveDataLike2: KeypadBaseBinding) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
                val text = p1 as String
                (liveDataLike2 as KeypadBaseBinding).keypadTipeText.setText(text)
    }
}
