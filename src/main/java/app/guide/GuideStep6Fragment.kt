/*
 * Third guide page, built on AnimatedPageThirdBaseBinding. Each resume logs guide_show_3, and only
 * the first resume of this fragment instance makes the button image visible and pops it in. The
 * next button calls onContractNoticeFinish.
 */
package app.guide

import anim.wrapView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.EventRouter
import app.binding4.AnimatedPageThirdBaseBinding
import androidx.fragment.app.Fragment

class GuideStep6Fragment : Fragment() {

    lateinit var binding: AnimatedPageThirdBaseBinding
    /**
     * Stays false for the rest of this instance's life once cleared; it is not restored from
     * savedInstanceState.
     */
    private var animationPending = true

    companion object {
        private const val ZERO = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnimatedPageThirdBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        EventRouter.instance.trackSimpleEvent("guide_show_3", null)

        // 只在第一次显示时执行动画
        if (animationPending) {
            // Reset first so that repeated onResume calls skip the block even while the animation
            // is still running.
            animationPending = false

            // 首先设置图片为可见
            binding.aniButtonImage.visibility = View.VISIBLE
            // Grows the image from 0.8 to 1.0 scale and fades it from transparent to opaque over
            // 500 ms.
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

        // Tapping next hands control to onContractNoticeFinish.
        binding.nextButton.setOnClickListener {
            onContractNoticeFinish()
        }
    }

}
