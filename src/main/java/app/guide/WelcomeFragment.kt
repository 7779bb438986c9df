/*
 * Welcome screen that logs welcome_page_show, scales and fades in the header, and from that
 * animation's completion continues into GuideFlowLambda's timed steps. The action button calls
 * onContractNoticeFinish, and the hint text gets a click listener and, outside the PN flavor, a
 * test-config long-click listener. Both ServiceLoader lookups take the first registered provider.
 * animateEntrance is shared with GuideFlowLambda, which uses it on the footer.
 */
package app.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.EventRouter
import app.binding4.ContentBindingBase
import app.info.IAppModule
import app.info.ISetting
import java.util.ServiceLoader

class WelcomeFragment : Fragment() {

    lateinit var binding: ContentBindingBase
    /**
     * Filled with the header and footer layouts in onCreateView.
     */
    val views: ArrayList<ConstraintLayout> = ArrayList()

    companion object {
        private const val ZERO = 0
    }
    /**
     * GuideFlowLambda uses this as the delay before its GuideAnimRunnable steps: 1500 ms for index
     * 1 and 1000 ms for other indexes.
     */
    val animationDuration = 1500L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentBindingBase.inflate(layoutInflater)
        views.add(binding.headerLayout)
        views.add(binding.footerLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        EventRouter.instance.trackSimpleEvent("welcome_page_show", null)


        val test = ServiceLoader.load(ISetting::class.java).first()

        // The header takes 1000 ms; the completion given here is GuideFlowLambda step 1, which
        // posts GuideAnimRunnable 0 after animationDuration.
        animateEntrance(
            viewToAnimate = binding.headerLayout,
            0.5f,
            1.0f,
            0.0f,
            1.0f,
            1000,
            { GuideFlowLambda(this, 1).invoke() })

        binding.actionButton.setOnClickListener {
            onContractNoticeFinish()
        }


        binding.hintText.setOnClickListener(WelcomeExistedClickListener(this))


        // first() throws NoSuchElementException if no IAppModule provider is registered.
        if (ServiceLoader.load(IAppModule::class.java).first().getFlavor()  != "PN"  ) {
            binding.hintText.setOnLongClickListener(TestConfigLongClickListener(this));
        }

        // LinkMovementMethod lets ClickableSpans in titleText respond to taps.
        binding.titleText.movementMethod = android.text.method.LinkMovementMethod.getInstance()

    }


    /**
     * Runs scale and alpha together over the same duration. For example, 0.5 to 1.0 scale and 0 to
     * 1 alpha over 1000 ms. onComplete is handed to WelcomeEntranceListener along with the view.
     */
    fun animateEntrance(
        viewToAnimate: ConstraintLayout,
        startScale: Float,
        endScale: Float,
        startAlpha: Float,
        endAlpha: Float,
        duration: Long,
        onComplete: () -> Unit
    ) {

        // 创建属性动画

        val scaleXAnimator = ObjectAnimator.ofFloat(viewToAnimate, View.SCALE_X, startScale, endScale)

        // X and Y get the same range, so the view keeps its aspect ratio while growing.
        val scaleYAnimator = ObjectAnimator.ofFloat(viewToAnimate, View.SCALE_Y, startScale, endScale)

        val alphaAnimator = ObjectAnimator.ofFloat(viewToAnimate, View.ALPHA, startAlpha, endAlpha)


        // 设定动画组合
        val animatorSet = AnimatorSet()
        // The three animators run in parallel, and the set's duration applies to each of them.
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator,  alphaAnimator)
        animatorSet.duration = duration
        // Starts fast and slows toward the end values.
        animatorSet.interpolator = DecelerateInterpolator()

        // Added before start so the listener sees the whole run, including its end.
        animatorSet.addListener(WelcomeEntranceListener(this, onComplete, viewToAnimate))

        // 开始动画
        animatorSet.start()

    }
}
