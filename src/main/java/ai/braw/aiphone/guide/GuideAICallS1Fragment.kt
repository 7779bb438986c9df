/*
 * First onboarding slide about AI calls. It plays one animation, then chains three more slides,
 * each one passed as the callback of the one before it, and ends by asking the parent guide to
 * advance.
 */
package ai.braw.aiphone.guide

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import onboarding.GuideBaseFragment
import views.bindText

class GuideAICallS1Fragment : GuideBaseFragment() {

    override fun setupContent() {
        setupAnimation("guide/slider1.json", false, false)
        setTitles("Do you frequently make important calls?", null)
    }

    override fun setupText() {
        binding.text.bindText()
    }

    override fun setupButtons() {
        // Tapping the button asks the parent to advance at any point, even while the remaining
        // slides are still chained.
        binding.txtBtn.setOnClickListener { notifyParentNext() }
        showStep("guide/slider2.json", "And struggle to understand their words?") {
            showStep("guide/slider3.json", "Or missed important messages") {
                binding.txtBtn.text = ""
                showStep("guide/slider4.json", "?") {
                    notifyParentNext()
                }
            }
        }

    }

    fun showStep(animation: String?, title: String?, action: (() -> Unit)?) {
        lifecycleScope.launch {
            runSlide(animation, title, action)
        }
    }
}
