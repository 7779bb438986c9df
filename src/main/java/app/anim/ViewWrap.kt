package app.anim

import android.view.View
import anim.AnimatorBuilder
import anim.wrapView

/** Wraps this view in an animation builder (the same as anim.wrapView). */
fun View.wrap(): AnimatorBuilder = wrapView()
