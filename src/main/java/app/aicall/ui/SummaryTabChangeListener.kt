/*
 * Keeps a dialog's three call-detail tabs in step with its ViewPager2 pages, with pages 0, 1 and 2
 * mapping to conversation, summary and note. On each page change it marks the matching tab
 * selected, clears the other two, moves the indicator and recolors the dialog window's navigation
 * bar. It then sends a tab-click analytics event that names the page.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel

import androidx.viewpager2.widget.ViewPager2

import com.aiphone.secondphonenumber.R

import ai.braw.businesshours.CallPagerAdapter
import app.analytics.EventRouter

class SummaryTabChangeListener(
    val host: CallAiDialogFragment,
    val viewModel: CallAiViewModel,
    val fragments: CallPagerAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val context = host
        when (position) {
            0 -> {
                EventRouter.instance.trackSimpleEvent("call_transcript_sum_tab", null)
                context.setTabSelected(context.binding.tabConversation)
                context.setTabUnselected(context.binding.tabSummary)
                context.setTabUnselected(context.binding.tabNote)
                context.setTabIndicator(context.binding.tabConversation)
                // On the conversation page, the navigation bar turns bg_main only outside live
                // mode and when displayMode is 3. Otherwise its previous color stays.
                if (!viewModel.liveMode) {
                    if (viewModel.displayMode.value == 3) {
                        // The null-safe calls skip the recoloring when the dialog or its window is
                        // absent.
                        val window = context.dialog?.window
                        window?.navigationBarColor = context.requireContext().getColor(R.color.bg_main)
                    }
                }
            }
            1 -> {
                EventRouter.instance.trackSimpleEvent("call_transcript_sum_tab", null)
                context.setTabSelected(context.binding.tabSummary)
                context.setTabUnselected(context.binding.tabConversation)
                context.setTabUnselected(context.binding.tabNote)
                context.setTabIndicator(context.binding.tabSummary)
                val window = context.dialog?.window
                // The summary and note pages both use bg_dialog, whatever the mode.
                window?.navigationBarColor = context.requireContext().getColor(R.color.bg_dialog)
            }
            2 -> {
                EventRouter.instance.trackSimpleEvent("call_transcript_sum_tab", null)
                context.setTabSelected(context.binding.tabNote)
                context.setTabUnselected(context.binding.tabConversation)
                context.setTabUnselected(context.binding.tabSummary)
                context.setTabIndicator(context.binding.tabNote)
                val window = context.dialog?.window
                window?.navigationBarColor = context.requireContext().getColor(R.color.bg_dialog)

                val f = fragments.pages[position] as CallNoteFragment
            }
        }
        // Any position other than 0 or 1 is reported as "note", so position 2 gives the item
        // "note".
        val tab = when (position) {
            0 -> "con"
            1 -> "sum"
            else -> "note"
        }
        EventRouter.instance.trackSimpleEvent("call_detail_tab_click", mapOf("item" to tab))
    }
}
