package app.util

import android.view.View

/**
 * Zooms the view in from half size and transparent to full size over duration ms, then runs
 * onEnd (the guide's last page starts with it).
 */
fun View.zoomInAnim(duration: Long, onEnd: () -> Unit = {}) {
    scaleX = 0.5f
    scaleY = 0.5f
    alpha = 0f
    visibility = View.VISIBLE
    animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).withEndAction { onEnd() }.start()
}

/**
 * Slides the view up by a quarter of its height into place while it fades in, over 500 ms.
 */
fun View.translateAnim() {
    visibility = View.VISIBLE
    alpha = 0f
    translationY = height / 4f
    animate().translationY(0f).alpha(1f).setDuration(500L).start()
}
