package anim

import android.view.View

/** Wraps this view in an animation builder (see [AnimatorBuilder]). */
fun View.wrapView(): AnimatorBuilder = AnimatorBuilder.animate(this)
