/*
 * Opening screen of the guide. The logo slides up from 500 pixels below its place over 800 ms with
 * deceleration, and when the slide ends the fragment navigates to the region choice screen on its
 * own. A skip control navigates there at once, which is why the end listener checks the current
 * destination first. The body text is made clickable for links, and the usage control opens the
 * usage article through the first ISetting implementation found by ServiceLoader.
 */
package ai.braw.aiphone.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import di.FirstGuideEntryPoint
import guidebinding.FragmentFirstBinding
import app.info.ISetting
import java.util.ServiceLoader
import javax.inject.Inject

@AndroidEntryPoint
class GuideFirstFragment : Fragment() {
    lateinit var binding: FragmentFirstBinding

    @Inject
    lateinit var firstGuideEntryPoint: FirstGuideEntryPoint

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first, container, false)
        // Lets data-bound LiveData in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logo = binding.logo
        val startAction = {
            findNavController().navigate(R.id.guideSecondFragment)
        }
        // Slide the logo up into place, then continue once the animation ends
        logo.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(logo, View.TRANSLATION_Y, 500f, 0f)
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                // When the slide ends, navigation happens without any tap.
                // Not after skip has already navigated, nor once the fragment has left its screen.
                override fun onAnimationEnd(animation: Animator) {
                    if (isAdded && findNavController().currentDestination?.id != R.id.guideSecondFragment) startAction()
                }
            })
            play(animator)
            duration = 800
            interpolator = DecelerateInterpolator()
        }.start()
        // first() throws if no ISetting provider is registered, so view setup would fail at this
        // point.
        val setting = ServiceLoader.load(ISetting::class.java).first()

        binding.skip.setOnClickListener {
            findNavController().navigate(R.id.guideSecondFragment)
        }
        // Without a movement method, links inside the text would not respond to taps.
        binding.txt.movementMethod = LinkMovementMethod.getInstance()
        binding.usage.setOnClickListener {
            setting.gotoArticle("https://policies.example/usage/html/usage.html")
        }
    }


}
