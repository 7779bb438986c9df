package app.anim

import android.view.View
import anim.AnimatorBuilder

/**
 * Entrance animations of the screens: [animate] wraps a view in an [AnimatorBuilder].
 */
object ViewAnimations {
    @JvmStatic
    fun animate(view: View): AnimatorBuilder = AnimatorBuilder.animate(view)
}
