package widget

/**
 * Press state of a view that dims while pressed: a click within 300 ms of the last keeps the
 * pressed state (TouchDismissListener's last branch), and updateAlpha() applies it.
 */
open class AlphaPaintHolder(val view: android.view.View? = null) {
    var lastClickTime: Long = 0L
    var isPressed: Boolean = false

    fun updateAlpha() {
        view?.alpha = if (isPressed) 0.5f else 1f
    }
}
