/*
 * A no-argument callback whose kind picks a step on a CallAiFragment. Kind 0 resets the panels,
 * returns to input mode and hides the soft keyboard. Kind 1 empties the sheet panel, kind 2 hides
 * the DTMF tips, and any other kind calls dismissCall.
 */
package app.aicall.ui

import android.view.View
import conversation.CallAiFragment

class CallingDismissAction(
    private val owner: CallAiFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                owner.resetPanels()
                owner.refreshPanels()
                owner.binding.translateView.setActive(false)
                owner.binding.actionBar.visibility = View.GONE
                owner.binding.translateView.visibility = View.VISIBLE
                owner.setInputMode(true)
                // The status layout's window token is used to close the keyboard.
                owner.inputMethodManager.hideSoftInputFromWindow(owner.binding.statusLayout.windowToken, 0)
            }
            1 -> {
                owner.binding.sheetPanel.removeAllViews()
            }
            2 -> {
                owner.binding.dtmfTipsRoot.root.visibility = View.GONE
            }
            else -> {
                owner.dismissCall.invoke()
            }
        }
    }
}
