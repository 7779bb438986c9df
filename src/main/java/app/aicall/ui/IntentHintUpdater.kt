/*
 * When given a non-empty intent string, shows the fragment's bottom bar, hides its action bar, and
 * sets the text field's input type and hint before focusing it and raising the keyboard.
 */
package app.aicall.ui

import ai.braw.common.model.IntentRecognitionRes

import androidx.core.view.isVisible

import app.util.showKeyboard
import conversation.CallAiFragment

class IntentHintUpdater(val fragment: CallAiFragment) : (String) -> Unit {

    override fun invoke(intent: String) {
        if (intent.isNotEmpty()) {
            with(fragment) {
                binding.bottomBar.isVisible = true
                binding.actionBar.isVisible = false
                binding.micIv.isSelected = true
                binding.translateView.setActive(true)

                // The value has the form "<input type>#<hint>"
                val intentParts = intent.split("#")
                binding.editText.inputType = IntentRecognitionRes.getInputType(intentParts[0])
                // Needs at least one '#'. Only index 1 is used, so "a#b#c" gives the hint "b".
                binding.editText.hint = intentParts[1]
                binding.editText.requestFocus()
                binding.editText.showKeyboard()
            }
        }
    }
}
