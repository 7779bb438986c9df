/*
 * Starts a call by connecting pending events to the view model, posting 10 to reconnectCount,
 * launching code validation, then marking the connection timer as joined.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class JoinCallLambda(private val model: LivekitVideoViewModel) {
    suspend fun invoke() {
        model.pendingEvents.connect(model)
        model.reconnectCount.postValue(10)

        // Launched rather than awaited, so joined() is called without waiting for validation.
        model.viewModelScope.launch {
            ValidateCodeLambda(model).invoke()
        }
        model.connectionTimer.joined()
    }
}
