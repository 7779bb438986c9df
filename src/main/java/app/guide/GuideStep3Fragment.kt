/*
 * Guide page that inflates AnimatedPageAltBaseBinding, logs guide_show_2 on each resume, and plays
 * a one-time pop-in of the button image. The animation runs from onResume rather than
 * onViewCreated, and a flag limits it to the first resume of this fragment instance; the next
 * button calls onContractNoticeFinish.
 */
package app.guide

import anim.wrapView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.EventRouter
import app.binding4.AnimatedPageAltBaseBinding
import androidx.fragment.app.Fragment

class GuideStep3Fragment : Fragment() {

    lateinit var binding: AnimatedPageAltBaseBinding
    /**
     * Lives on the fragment instance and is not saved to the Bundle, so a view recreated while the
     * instance survives is not animated again.
     */
    private var animationPending = true

    companion object {
        private const val ZERO = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnimatedPageAltBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        EventRouter.instance.trackSimpleEvent("guide_show_2", null)
        // 只在第一次显示时执行动画
        if (animationPending) {
            // Cleared before the animation starts, so a resume during the 500 ms run does not
            // start a second one.
            animationPending = false

            // 首先设置图片为可见
            binding.aniButtonImage.visibility = View.VISIBLE
            // Scales from 80% to full size while alpha goes from 0 to 1 over 500 ms; the onEnd
            // callback is empty.
            binding.aniButtonImage.wrapView()
                .scaleX(0.8f, 1f)
                .scaleY(0.8f, 1f)
                .alpha(0f, 1f)
                .duration(500L)
                .onEnd {
                }
                .start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set per view, so each recreated view gets its own.
        binding.nextButton.setOnClickListener {
            onContractNoticeFinish()
        }
    }
}
