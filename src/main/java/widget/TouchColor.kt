package widget

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.graphics.ColorUtils

/**
 * Gives the text a pressed colour: while its row is pressed the text shows its current colour at
 * 60% opacity. Applying it again keeps the colour it had unpressed.
 */
fun TextView.bindTouchColor() {
    val normal = textColors.defaultColor
    val pressed = ColorUtils.setAlphaComponent(normal, (0.6f * android.graphics.Color.alpha(normal)).toInt())
    setTextColor(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(pressed, normal)
        )
    )
}
