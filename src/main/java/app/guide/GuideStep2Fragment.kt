/*
 * Guide page that inflates AnimatedPageBaseBinding, logs guide_show_1 on every resume, and plays a
 * 500 ms scale-and-fade-in of the button image each time its view is created; the next button
 * calls onContractNoticeFinish.
 */
package app.guide

import anim.wrapView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.EventRouter
import app.binding4.AnimatedPageBaseBinding
import androidx.fragment.app.Fragment

class GuideStep2Fragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AnimatedPageBaseBinding

    companion object {
        private const val ZERO = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnimatedPageBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the background, not only on first
        // display.
        EventRouter.instance.trackSimpleEvent("guide_show_1", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Unlike the step 3 and step 6 pages, nothing gates this on a flag, so it replays whenever
        // the view is recreated.
        binding.aniButtonImage.wrapView()
            .scaleX(0.8f, 1f)
            .scaleY(0.8f, 1f)
            .alpha(0f, 1f)
            .duration(500L)
            .onEnd {
            }
            .start()


        binding.nextButton.setOnClickListener {

            onContractNoticeFinish()
        }
    }
}
