/*
 * Checks that an AISwitchOptionBar built in code, not inflated from a layout, passes a toggle to
 * its listener: setSwitchBtn(true) must produce exactly one callback carrying true.
 */
package ai.braw.common.widget

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.dialog.BooleanCallback
import com.aiphone.secondphonenumber.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// a plain Application: the widget needs no more of the app's start-up
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AISwitchOptionBarTest {
    @Test
    fun barMadeInCodeReportsItsToggle() {
        // The theme wrapper gives the bar the app theme, which the bare application context does
        // not carry.
        val bar = AISwitchOptionBar(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App))
        val seen = mutableListOf<Boolean>()
        bar.listener = BooleanCallback { seen.add(it) }
        bar.setSwitchBtn(true)
        assertEquals(listOf(true), seen)
    }
}
