/*
 * Waits 200 ms, then shows the fragment's overlay unless cancelled first.
 */
package app.aicall.ui

import android.view.View
import kotlinx.coroutines.delay
import conversation.CallAiFragment

suspend fun delayedVisibilityCoroutine(fragment: CallAiFragment) {
    delay(200L)
    fragment.binding.overlayView.setVisibility(View.VISIBLE)
}
