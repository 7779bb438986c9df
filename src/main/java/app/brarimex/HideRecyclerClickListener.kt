/*
 * Click handler for the split-screen list. Type 0 scrolls the second list to its end, hides the
 * left icon and clears the local stop-scroll flag. Any other type does the same for the first
 * list, the right icon and the remote flag.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.LinstenSplitScreenView
import android.view.View
import app.ui.binding2.PhoneNumberListBinding
import app.util.scrollToBottom

internal class HideRecyclerClickListener(
    private val type: Int,
    private val binding: PhoneNumberListBinding,
    private val splitView: LinstenSplitScreenView
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                binding.secondRecyclerView.scrollToBottom()
                binding.leftIcon.visibility = View.GONE
                // Clearing the flag after scrolling lets the view follow new rows again on that
                // side.
                splitView.stopScrollLocal = false
            }
            else -> {
                binding.recyclerView.scrollToBottom()
                binding.rightIcon.visibility = View.GONE
                splitView.stopScrollRemote = false
            }
        }
    }
}
