/*
 * Suspends for the configured svrTtsShowDelay in milliseconds, then makes two calls, passing the
 * unread count and zero.
 */
package app.callbacks2

import android.gov.nist.core.a_2
import kotlinx.coroutines.delay

class ShowTtsDelayCoroutine(private val session: AICallSpeechRecognize) {

    suspend operator fun invoke() {
        val viewModel = session.callingViewModel
        delay(viewModel.aiCallConfig.svrTtsShowDelay)
        a_2.v(0, viewModel.unreadCount)
        session.callingViewModel.durationLive.i(0L)
    }
}
