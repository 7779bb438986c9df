/*
 * Runnable that starts a delayed transition on fullView's parent, using a transition built by
 * owner.
 */
package app.imagepreview.transition

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import transition.TransitionDirection

class TransitionStartRunnable(
    val delay: Long,
    val listener: TransitionCallback,
    val owner: TransitionFactory,
    val type: TransitionDirection,
    val fullView: View,
    val view: View
): Runnable {
    override fun run() {

        // The transition must start before startTransition changes the views, so those changes
        // animate. fullView must have a ViewGroup parent.
        TransitionManager.beginDelayedTransition(fullView.parent as ViewGroup, owner.createTransition(type, delay, listener))
        owner.startTransition(type, fullView, view, listener)
    }
}
