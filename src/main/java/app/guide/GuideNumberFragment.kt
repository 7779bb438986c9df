/*
 * Guide page fragment that inflates its data-bound layout and logs a show event on every resume.
 * Only on the first resume does it reveal and animate the button image. A click listener on
 * another bound view advances the guide.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.EventRouter
import app.binding4.AnimatedPageSimpleBaseBinding
import com.aiphone.secondphonenumber.R
import net.FlagResolver

class GuideNumberFragment : Fragment() {
    lateinit var binding: AnimatedPageSimpleBaseBinding
    /**
     * Kept per instance, so a recreated fragment plays the intro animation again.
     */
    var firstResume: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container.
        binding = DataBindingUtil.inflate(
            getLayoutInflater(), R.layout.guide_number_new_s4_fragment, null, false
        )
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        EventRouter.instance.trackSimpleEvent("guide_show_3", null)
        if (!this.firstResume) {
            return
        }
        this.firstResume = false
        binding.imgAniButton.setVisibility(View.VISIBLE)
        val animation = FlagResolver
            .wrapView(binding.imgAniButton)
        // Scales from 80% to full size and fades in from transparent over 500 ms;
        // GuideTitleFadeInAction receives the animation callbacks.
        animation.scaleX(0.8f, 1.0f)
        animation.scaleY(0.8f, 1.0f)
        animation.alpha(0.0f, 1.0f)
        animation.animatorSet.duration = 500L
        animation.addListener(GuideTitleFadeInAction(this))
        animation.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is already set here because onCreateView runs before onViewCreated.
        binding.aniButtonImage.setOnClickListener(GuideNumberNextClickListener(this))
    }
}
