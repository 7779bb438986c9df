package app.core

import android.app.Activity
import kotlin.jvm.internal.Lambda

/**
 * Finishes the activity on the signal unless it is already finishing
 * (kind 12 of the shrinker-merged app.callbacks2.CallbackHandler, moved here).
 */
class FinishActivitySignal(
    val liveDataLike2: Any
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        applyVisibility(p1 as Boolean)
        return Unit
    }

    fun applyVisibility(z: Boolean) {
                // The finish is skipped when the activity is already finishing, so a repeated
                // signal does not finish it twice.
                val activity = liveDataLike2 as Activity
                if (!activity.isFinishing()) activity.finish()
    }
}
