package app.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The welcome page's entrance animation (kind 0 of the shrinker-merged app.guide.GuideAnimatorListener,
 * whose other kinds are Material/Lottie library listeners): on start only the animated layout of
 * the page shows, on end the follow-up action runs on the main dispatcher.
 */
class WelcomeEntranceListener(
    private val fragment: WelcomeFragment,
    private val action: () -> Any?,
    private val view: ConstraintLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // Show only the animated view among the fragment's views; hidden views keep their layout
        // space.
        for (view2 in fragment.views) {
            view2.visibility = if (view2 == view) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Runs the follow-up action on the main dispatcher.
        fragment.lifecycleScope.launch(Dispatchers.Main) { action() }
    }
}
