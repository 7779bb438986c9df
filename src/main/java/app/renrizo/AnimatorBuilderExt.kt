package app.renrizo

import anim.AnimatorBuilder
import anim.AnimatorProperties

/** Rotates the wrapped views to the given angles (degrees). */
fun AnimatorBuilder.rotate(vararg degrees: Float): AnimatorBuilder = rotation(*degrees)

/** The animation's duration in milliseconds. */
var AnimatorProperties.dur: Long
    get() = duration
    set(value) {
        duration = value
    }
