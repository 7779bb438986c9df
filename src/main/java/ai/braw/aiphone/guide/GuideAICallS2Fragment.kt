/*
 * Onboarding slide about conversation summaries. The animation and titles are set first, and the
 * body text is animated in. Only when the text completes is the button revealed, and tapping it
 * asks the parent guide to advance.
 */
package ai.braw.aiphone.guide

import onboarding.GuideBaseFragment
import views.bindButton
import views.bindText

class GuideAICallS2Fragment : GuideBaseFragment() {

    override fun setupContent() {
        setupAnimation("guide/transcript.json", false, addAnim = true)
        setTitles(
            "Just focus on the conversation",
            "The AI assistant summarizes the content of the conversation and extracts key information at the same time."
        )
    }

    override fun setupText() {
        binding.text.bindText {
            binding.txtBtn.bindButton()
        }
    }

    override fun setupButtons() {
        binding.txtBtn.setOnClickListener { 
            notifyParentNext()
        }
    }
}
