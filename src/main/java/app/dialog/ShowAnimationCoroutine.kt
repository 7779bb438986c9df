/*
 * Runs an optional suspend block, then animates an integer from from to to, feeding each value to
 * onUpdate and leaving the end handling to EditTextAnimatorListener.
 */
package app.dialog

import ai.braw.common.widget.ControllableEditText
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.CoroutineScope

internal suspend fun showAnimationCoroutine(
    scope: CoroutineScope,
    block: (suspend (CoroutineScope) -> Unit)?,
    editText: ControllableEditText,
    from: Int,
    to: Int,
    duration: Long,
    onUpdate: (Int) -> Unit,
    onEnd: () -> Unit,
) {
    block?.invoke(scope)
    val animator = ValueAnimator.ofInt(from, to).apply {
        addUpdateListener(
            IntValueUpdateListener(onUpdate)
        )
        addListener(
            EditTextAnimatorListener(onUpdate, to, onEnd, editText)
        )
        interpolator = AccelerateInterpolator(5F)
        this.duration = duration
        start()
    }
    // Stored after start(), so the edit text keeps a handle to the running animator.
    editText.paddingAnimator = animator
}
