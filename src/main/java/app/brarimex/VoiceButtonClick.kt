/*
 * Single click listener for the split-screen dialog. The requestType fixed at construction picks
 * its action on every click. Each action delegates to the dialog's activity, view model or
 * bindings, so one class serves each button by being built with a different number.
 */
package app.brarimex

import android.view.View
import app.analytics.EventRouter
import app.util.scrollToBottom

/**
 * Click handler shared by the split-screen dialog's views: the two voice buttons,
 * the speaker switch, cancelling the flip and the scroll-to-bottom hints.
 */
internal class VoiceButtonClick(
    private val splitScreenDialog: ZalvoNiaSplitScreenDialog,
    private val requestType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Values 0 to 4 have their own branches. Any other value, for example 5, falls to the else
        // branch and acts on the remote list.
        when (requestType) {
            0 -> {
                val localVoiceButton = splitScreenDialog.binding.localVoiceButton
                // The local button is passed both as the pressed view and as the third argument.
                // The remote button is the second argument.
                splitScreenDialog.activity.pressLocalVoiceButton(localVoiceButton, splitScreenDialog.binding.remoteVoiceButton, splitScreenDialog.binding.localVoiceButton)
                EventRouter.instance.trackSimpleEvent("local_trans_page_show", mapOf("type" to "speak", "role" to "me", "style" to "flip"))
            }

            1 -> {
                val remoteVoiceButton = splitScreenDialog.binding.remoteVoiceButton
                // The remote button is passed both as the pressed view and as the second argument,
                // with the local button third.
                splitScreenDialog.activity.pressRemoteVoiceButton(remoteVoiceButton, splitScreenDialog.binding.remoteVoiceButton, splitScreenDialog.binding.localVoiceButton)
                EventRouter.instance.trackSimpleEvent("local_trans_page_show", mapOf("type" to "speak", "role" to "other", "style" to "flip"))
            }

            2 -> {
                // A null canForceSwitch value counts as false. In that case the click does
                // nothing.
                if (splitScreenDialog.viewModel.canForceSwitch.value == true) {
                    ZalvoNiaSpeechHandler.sendChargeStatus(splitScreenDialog.viewModel.linkCaller, false)
                }
            }

            3 -> {
                splitScreenDialog.cancelFlip()
            }

            4 -> {
                // This branch scrolls the local list, hides the local ear icon and clears
                // showRemoteBottomHint. The else branch mirrors it by clearing
                // showLocalBottomHint.
                val localList = splitScreenDialog.binding.localList
                localList.scrollToBottom()
                splitScreenDialog.binding.localEarIcon.visibility = View.GONE
                splitScreenDialog.showRemoteBottomHint = false
            }

            else -> {
                // Fallback for every requestType other than 0 through 4.
                val remoteList = splitScreenDialog.binding.remoteList
                remoteList.scrollToBottom()
                splitScreenDialog.binding.remoteEarIcon.visibility = View.GONE
                splitScreenDialog.showLocalBottomHint = false
            }
        }
    }
}
