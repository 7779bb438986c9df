package task

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import subscribe.SubscribeWithGiftPageActivity

/**
 * Posted to the gift page's continue frame once it is laid out (new page styles): the button's
 * shine image (animImage, R.id.btnAnim, which nothing else drives) sweeps across the frame over and
 * over. [kind] is the caller's number for it (7). Written from the page's use and its layout; the
 * original body is in no file of the tree.
 */
class GiftPageDelayedRunnable(
    private val activity: SubscribeWithGiftPageActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val shine = activity.binding.animImage
        val width = activity.binding.continueFrame.width.toFloat()
        shine.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(shine, View.TRANSLATION_X, -shine.width.toFloat(), width).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        shine.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                animator.cancel()
            }
        })
    }
}
