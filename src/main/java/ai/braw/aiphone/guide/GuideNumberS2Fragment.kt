/*
 * Onboarding slide about AI chat replies, built like the other guide slides. Animation and titles
 * are set first, the button is shown once the text animation completes, and a tap advances the
 * parent.
 */
package ai.braw.aiphone.guide

import onboarding.GuideBaseFragment
import views.bindButton
import views.bindText

class GuideNumberS2Fragment : GuideBaseFragment() {

    override fun setupContent() {
        setupAnimation("guide/aireply.json", false, addAnim = true)
        setTitles(
            "Forget about communication stress",
            "AI chat assistants make your chatting experience smoother and more enjoyable than ever before."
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
