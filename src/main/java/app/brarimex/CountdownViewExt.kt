package app.brarimex

import ai.braw.common.widget.AICountdownView
import android.view.View
import app.ui.binding2.AbstractCountdownBinding

// The countdown ring of a face translation message, under the names the message adapter uses.

/** Seconds the countdown runs (AICountdownView.totalTime). */
var AICountdownView.totalSeconds: Int
    get() = totalTime
    set(value) {
        totalTime = value
    }

/** Seconds left (AICountdownView.currentTime). */
var AICountdownView.remainingSeconds: Int
    get() = currentTime
    set(value) {
        currentTime = value
    }

/** Whether the countdown ended: the ring and its text are drawn highlighted. */
var AICountdownView.isFinished: Boolean
    get() = highlighted
    set(value) {
        highlighted = value
    }

/** Redraws the ring after its state changed. */
fun AICountdownView.refresh() {
    updateShader()
    invalidate()
}

/** The whole message row (its root), shown or hidden with its countdown area. */
val AbstractCountdownBinding.layoutCountdown: View
    get() = root

/** Sets one debounced click action on every given view. */
fun setClickListeners(vararg views: View, action: (View) -> Unit) {
    views.forEach { it.setOnClickListener(app.util.DebouncedClickListener(1, action)) }
}
