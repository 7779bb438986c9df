package drarevio

import androidx.viewpager2.widget.ViewPager2
import scopes.ViewModelScopes
import transition.Orientation

/**
 * The preview pager's orientation from the preview config: vertical only when the config asks for
 * it, horizontal otherwise (also without a config).
 */
object OrientationUtils {
    @JvmStatic
    fun orientation(): Int =
        if (ViewModelScopes.largerConfig?.orientation == Orientation.ORIENTATION_VERTICAL) {
            ViewPager2.ORIENTATION_VERTICAL
        } else {
            ViewPager2.ORIENTATION_HORIZONTAL
        }
}
