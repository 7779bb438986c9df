/*
 * Waits 100 ms, then stores the content layout's height in the top-level dialogWidth and logs it.
 */
package aicall.callbacks

import app.binding.AiCallSettingBaseBinding
import app.logging2.Logger2
import kotlinx.coroutines.delay

class LayoutHeightProbe(
    private val binding: AiCallSettingBaseBinding
) {

    suspend fun run() {
        delay(100L)
        dialogWidth = binding.contentLayout.getHeight()
        Logger2.log("loSize==>${dialogWidth}")
    }
}
