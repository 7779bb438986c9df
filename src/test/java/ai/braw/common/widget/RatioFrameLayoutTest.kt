/*
 * Measures a RatioFrameLayout whose aspectRatio comes in as an attribute string. With one side
 * fixed, the other side follows the ratio. With both sides fixed, the ratio fits inside them.
 * Malformed ratios, or ones with a zero second part, read as 0.
 */
package ai.braw.common.widget

import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import com.aiphone.secondphonenumber.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// a plain Application: the widget needs no more of the app's start-up
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RatioFrameLayoutTest {
    private fun inflate(ratio: String): RatioFrameLayout {
        // Builds the attribute set the way layout inflation would, so the string goes through the
        // widget's own attribute parsing.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.aspectRatio, ratio).build()
        return RatioFrameLayout(ApplicationProvider.getApplicationContext(), attrs)
    }

    @Test
    fun ratioFromAttributesSizesTheOtherSide() {
        val view = inflate("16:9")
        view.measure(MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(1600, view.measuredWidth)
        // 1600 wide at 16:9 gives 1600 × 9 / 16 = 900 high.
        assertEquals(900, view.measuredHeight)
    }

    @Test
    fun bothSidesFixedFitsTheRatioInside() {
        val view = inflate("2:1")
        // In a 1000 × 1000 box at 2:1, the width fills and the height is 1000 / 2 = 500.
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        assertEquals(1000, view.measuredWidth)
        assertEquals(500, view.measuredHeight)
    }

    @Test
    fun zeroHeightOrBadFormatTurnsTheRatioOff() {
        // "4:0" has a zero second part, "wide" has no colon, and "a:b" has no numbers.
        assertEquals(0f, inflate("4:0").aspectRatio)
        assertEquals(0f, inflate("wide").aspectRatio)
        assertEquals(0f, inflate("a:b").aspectRatio)
    }
}
