package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel

/**
 * Runs the view model's periodic refresh with a no-op callback.
 */
suspend fun NewZalvoNiaViewModel.viewModelCall() {
    // The callback does nothing, so only the refresh itself has an effect.
    sendMessageRefreshPeriodically(NoOpUnitSupplier)
}
