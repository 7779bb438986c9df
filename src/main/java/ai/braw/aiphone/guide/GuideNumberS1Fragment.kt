/*
 * Onboarding slide about a second number with auto reply. After the body text finishes animating
 * in, the button is revealed, and tapping it asks the parent guide to move to its next page.
 */
package ai.braw.aiphone.guide

import onboarding.GuideBaseFragment
import views.bindButton
import views.bindText

class GuideNumberS1Fragment : GuideBaseFragment() {

    override fun setupContent() {
        setupAnimation("guide/autoreply.json", false, addAnim = true)
        setTitles(
            "Separate work and private life easily",
            "Add a AI-Power Second Number to your phone without SIM card. The AI assistant will automatically reply when you are busy."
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
