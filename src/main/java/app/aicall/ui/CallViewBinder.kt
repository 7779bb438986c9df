/*
 * Applies one UI update to a CallAiDialogFragment, chosen by kind. Kind 1 takes a page index for
 * the pager. Every other kind takes a Boolean, either cast from the generic invoke or passed
 * straight to the typed overload.
 */
package app.aicall.ui

import ai.braw.common.base.app.BaseApplication
import android.view.View
import com.aiphone.secondphonenumber.R
import app.util.getDisplayName
import app.util.getDataStore2
import app.util.getPreference

class CallViewBinder(val owner: CallAiDialogFragment, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A non-Int value for kind 1, or a non-Boolean value for any other kind, throws
        // ClassCastException.
        when (kind) {
            1 -> {
                val binding = owner.binding
                binding.pager.currentItem = value as Int
            }
            else -> invoke(value as Boolean)
        }
    }

    /**
     * If this overload is called directly with kind 1, it falls into the final branch and swaps
     * the tab icon rather than turning the pager.
     */
    fun invoke(callSpeaker: Boolean) {
        when (kind) {
            0 -> {
                val binding = owner.binding
                // Kind 0 ignores the Boolean, and viewModel must be non-null here.
                binding.lanSettingNewCalling.setCallInfo(owner.viewModel!!.callInfo)
            }
            2 -> {
                val binding = owner.binding
                // With true, the settings panel is animated into view over 300 ms and the
                // call-state row is shown. With false, the panel hides and the language row
                // appears with both subtitles refreshed.
                owner.animateSettingPanel(binding.lanSettingNewCalling, hide = !callSpeaker, duration = 300)
                if (callSpeaker) {
                    // INVISIBLE rather than GONE keeps each hidden row's space in the layout.
                    owner.binding.callStateTop.visibility = View.VISIBLE
                    owner.binding.llLangLayout.visibility = View.INVISIBLE
                } else {
                    owner.binding.callStateTop.visibility = View.INVISIBLE
                    owner.binding.llLangLayout.visibility = View.VISIBLE

                    val binding = owner.binding
                    val companion = BaseApplication.Companion
                    // Both language names are read from stored preferences, with an empty string
                    // as the default when unset, and are shown through getDisplayName.
                    val lan = getDataStore2(companion.instance).getPreference("TRANS_LAN_NAME_2", "") as String
                    binding.subtitleView.text = getDisplayName(lan, true)

                    val binding2 = owner.binding
                    val lan2 = getDataStore2(companion.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String
                    binding2.bottomSubtitleView.text = getDisplayName(lan2, true)
                }
            }
            3 -> {
                val binding = owner.binding
                binding.tabIconView5.isSelected = callSpeaker
            }
            4 -> {
                val binding = owner.binding
                binding.bottomBadgeView.isSelected = callSpeaker
            }
            else -> {
                // Every kind outside 0 to 4 ends up here: true shows the earphone icon and false
                // the speaker selector.
                val binding = owner.binding
                if (callSpeaker) {
                    binding.tabIconView5.setImageResource(R.drawable.icon_call_earphone)
                } else {
                    binding.tabIconView5.setImageResource(R.drawable.selector_call_speaker_top)
                }
            }
        }
    }
}
