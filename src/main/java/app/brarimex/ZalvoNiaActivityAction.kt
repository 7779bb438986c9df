/*
 * Callback whose mode picks the action: mode 0 shows the activity's local list, mode 1 toggles
 * switchState, and any other mode returns a new ZalvoNiaMessageAdapter over the view model's
 * message list.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity

class ZalvoNiaActivityAction(private val activity: NewZalvoNiaActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0, 1 -> {
                runAction()
            }

            else -> ZalvoNiaMessageAdapter(
                activity.mViewModel.messageList,
                activity.mViewModel,
                0,
                ZalvoNiaItemClickHandler(activity, 1)
            )
        }
    }

    private fun runAction() {
        if (mode == 0) {
            activity.updateLocalListVisibility(true)
        } else {
            val viewModel = activity.mViewModel
            val currentValue = viewModel.switchState.value
            // A null switchState counts as not true, so toggling from null sets it to true.
            if (currentValue == true) {
                viewModel.switchState.value = false
            } else {
                viewModel.switchState.value = true
            }
        }
    }
}
