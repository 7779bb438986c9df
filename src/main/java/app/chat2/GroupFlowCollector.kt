package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import app.chat.ChatHelper

/**
 * Passes every updateFlow value to an InBoxCollector with id 0.
 */
suspend fun groupFlowCollector(viewModel: InBoxViewModel) {
    ChatHelper.updateFlow.collect(InBoxCollector(viewModel, 0))
}
